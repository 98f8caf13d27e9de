/*
 * Binds a FrameLayout root holding an AppCompatButton, two TextViews and a LottieAnimationView.
 * bind looks the four children up by id in order and builds the binding only if all are present.
 * Otherwise the labeled block is left with id set to the failed lookup, and a NullPointerException
 * names it.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;

public final class ViewEmptyDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView errorDescription;

  /**
   * The binding stores this Lottie view without starting or setting any animation.
   */
  @NonNull
  public final LottieAnimationView errorImage;

  @NonNull
  public final TextView errorText;

  private ViewEmptyDataBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView errorDescription,
      @NonNull LottieAnimationView errorImage, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true, the addView below needs a
    // non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.view_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionButton;
      // Each typed lookup also throws ClassCastException if a view with this id exists but is of
      // another class.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorImage;
      LottieAnimationView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The FrameLayout cast of the root fails with ClassCastException for any other root type.
      return new ViewEmptyDataBinding((FrameLayout) rootView, actionButton, errorDescription,
          errorImage, errorText);
    }
    // With errorImage missing, for example, id is R.id.errorImage and errorText is never looked
    // up, so the message names only errorImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
