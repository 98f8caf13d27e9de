/*
 * Binds the default dialog layout. Under a LinearLayout root it holds a FrameLayout for an
 * animation, a Lottie animation view, title and description texts, a plain Button for no and an
 * AppCompatButton for yes. inflate builds R.layout.default_dialog_layout and hands the root to
 * bind. bind resolves the six children by id in a fixed order and throws on the first missing one,
 * so a binding is never built with a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;

public final class DefaultDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout animationHolder;

  @NonNull
  public final LottieAnimationView animationImage;

  @NonNull
  public final TextView descriptionDialog;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final AppCompatButton yesButton;

  private DefaultDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout animationHolder, @NonNull LottieAnimationView animationImage,
      @NonNull TextView descriptionDialog, @NonNull Button noButton, @NonNull TextView titleDialog,
      @NonNull AppCompatButton yesButton) {
    this.rootView = rootView;
    this.animationHolder = animationHolder;
    this.animationImage = animationImage;
    this.descriptionDialog = descriptionDialog;
    this.noButton = noButton;
    this.titleDialog = titleDialog;
    this.yesButton = yesButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.default_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDialogLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id that was not found.
    int id;
    // Lookups run in the order animationHolder, animationImage, descriptionDialog, noButton,
    // titleDialog, yesButton. If both noButton and yesButton are missing, the break at noButton
    // fires first and only noButton is reported.
    missingId: {
      id = R.id.animationHolder;
      FrameLayout animationHolder = ViewBindings.findChildViewById(rootView, id);
      if (animationHolder == null) {
        break missingId;
      }

      id = R.id.animationImage;
      LottieAnimationView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.descriptionDialog;
      TextView descriptionDialog = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDialog == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.yesButton;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // All six views were found. The root must be a LinearLayout for this cast to succeed.
      return new DefaultDialogLayoutBinding((LinearLayout) rootView, animationHolder,
          animationImage, descriptionDialog, noButton, titleDialog, yesButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
