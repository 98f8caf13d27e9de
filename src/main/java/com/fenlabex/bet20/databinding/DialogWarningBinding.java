/*
 * Binds the dialog_warning layout: a LinearLayout root with a close Button, a GreenButtonView for
 * support, two text views, and a Lottie image inside a FrameLayout holder. The two inflate methods
 * build the view tree and pass it to bind. bind finds the six children one by one and throws,
 * naming the first absent id, before any object is created. The resulting fields stay fixed for
 * the life of the binding.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LottieAnimationView errorImage;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final GreenButtonView supportButton;

  private DialogWarningBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull TextView descriptionText, @NonNull LottieAnimationView errorImage,
      @NonNull FrameLayout imageHolder, @NonNull TextView mainText,
      @NonNull GreenButtonView supportButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.errorImage = errorImage;
    this.imageHolder = imageHolder;
    this.mainText = mainText;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point, and the optional attach is done afterwards with
    // addView. That means attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The order of the checks sets which id is reported. If both errorImage and imageHolder are
    // missing, errorImage is checked first, so its name is the one in the message.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.errorImage;
      LottieAnimationView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.supportButton;
      GreenButtonView supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed. The root is cast to LinearLayout and throws
      // ClassCastException if it is any other type.
      return new DialogWarningBinding((LinearLayout) rootView, closeButton, descriptionText,
          errorImage, imageHolder, mainText, supportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
