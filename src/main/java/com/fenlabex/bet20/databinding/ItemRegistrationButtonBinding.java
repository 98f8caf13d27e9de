/*
 * Holds the views of the item_registration_button layout: a LinearLayout root holding a
 * GreenButtonView and a Space. inflate inflates the layout and passes the root to bind. bind looks
 * up registrationButton first and space second, and builds the instance only when both are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class ItemRegistrationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreenButtonView registrationButton;

  @NonNull
  public final Space space;

  private ItemRegistrationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull GreenButtonView registrationButton, @NonNull Space space) {
    this.rootView = rootView;
    this.registrationButton = registrationButton;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is attached only through the explicit addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_registration_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The id is stored before the null check. If registrationButton is missing, the message
      // names it, and space is never searched.
      GreenButtonView registrationButton = ViewBindings.findChildViewById(rootView, id = R.id.registrationButton);
      if (registrationButton == null) {
        break missingId;
      }

      // Reached only when registrationButton exists. A missing Space then leaves id set to
      // R.id.space for the error path.
      Space space = ViewBindings.findChildViewById(rootView, id = R.id.space);
      if (space == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ItemRegistrationButtonBinding((LinearLayout) rootView, registrationButton, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
