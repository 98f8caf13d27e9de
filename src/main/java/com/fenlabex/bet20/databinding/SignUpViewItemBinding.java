/*
 * Binds the sign_up_view_item layout, whose root is a FrameLayout, to its one required TextView.
 * inflate builds the tree and delegates to bind. bind looks the text view up by id and throws with
 * its resource name if it is absent.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class SignUpViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView registrationDescription;

  private SignUpViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView registrationDescription) {
    this.rootView = rootView;
    this.registrationDescription = registrationDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root, not the parent. addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.registrationDescription;
      // A null result sends control to the error path with id still set to
      // R.id.registrationDescription.
      TextView registrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (registrationDescription == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new SignUpViewItemBinding((FrameLayout) rootView, registrationDescription);
    }
    // Resolves the id to its readable resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
