/*
 * Binds the dialog_logout layout: a LinearLayout root holding a plain no Button and a yes
 * AppCompatButton. inflate inflates without attaching, adds the root to the parent only when
 * asked, and then calls bind. bind checks noButton first and then yesButton, and throws a
 * NullPointerException naming the first one missing.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain Button, while yesButton is an AppCompatButton; each id must hold a view of
   * the matching class or bind throws ClassCastException.
   */
  @NonNull
  public final Button noButton;

  @NonNull
  public final AppCompatButton yesButton;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button noButton,
      @NonNull AppCompatButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the new root and not the parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // Only taken with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this block means a lookup failed, with id set to that view; if both buttons are
    // absent, the message names noButton because it is checked first.
    missingId: {
      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type surfaces as ClassCastException only
      // after both buttons are found.
      return new DialogLogoutBinding((LinearLayout) rootView, noButton, yesButton);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
