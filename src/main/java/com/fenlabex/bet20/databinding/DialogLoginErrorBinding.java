/*
 * Binds the dialog_login_error layout, whose LinearLayout root must contain an AppCompatButton
 * with id tryAgainButton. inflate inflates and optionally attaches the layout, then bind looks up
 * that one button and either returns the binding or throws a NullPointerException naming its id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class DialogLoginErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton tryAgainButton;

  private DialogLoginErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton tryAgainButton) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginErrorBinding bind(@NonNull View rootView) {
    // There is only one required view, so a plain null check replaces the labeled block used where
    // there are several lookups.
    int id = R.id.tryAgainButton;
    AppCompatButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
    if (tryAgainButton == null) {
      // The error message can only ever name tryAgainButton, the single view this binding
      // requires.
      id = R.id.tryAgainButton;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a prior check, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-view error.
    return new DialogLoginErrorBinding((LinearLayout) rootView, tryAgainButton);
  }
}
