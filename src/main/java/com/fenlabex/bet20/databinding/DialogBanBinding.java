/*
 * Binds the ban dialog layout. Under a LinearLayout root it exposes a close Button, description
 * and main TextViews, a Lottie error animation and a GreenButtonView support button. inflate
 * builds R.layout.dialog_ban, and bind resolves the five children by id. bind either returns a
 * binding holding all of them or throws NullPointerException for the first one that is absent.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class DialogBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LottieAnimationView errorImage;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final GreenButtonView supportButton;

  private DialogBanBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull TextView descriptionText, @NonNull LottieAnimationView errorImage,
      @NonNull TextView mainText, @NonNull GreenButtonView supportButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.errorImage = errorImage;
    this.mainText = mainText;
    this.supportButton = supportButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but only the flag decides attachment; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the block reports the id that failed.
    int id;
    // Checks run in the order closeButton, descriptionText, errorImage, mainText, supportButton.
    // If errorImage is missing, mainText and supportButton are not searched and the error names
    // errorImage.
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

      // Reached only when all five lookups returned views. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogBanBinding((LinearLayout) rootView, closeButton, descriptionText, errorImage,
          mainText, supportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
