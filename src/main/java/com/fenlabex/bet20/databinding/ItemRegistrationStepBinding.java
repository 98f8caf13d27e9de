/*
 * Binds the item_registration_step layout, exposing one ImageView found under a LinearLayout root.
 * Both inflate overloads inflate without attaching, optionally add the root to the given parent,
 * and then call bind. bind looks up the single child by id and fails with a NullPointerException
 * naming that id if it is absent.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemRegistrationStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView registrationStep;

  private ItemRegistrationStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView registrationStep) {
    this.rootView = rootView;
    this.registrationStep = registrationStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the parent gives only layout params; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_registration_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationStepBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // With one lookup, the only way to reach the error below is a missing registrationStep view.
    missingId: {
      id = R.id.registrationStep;
      ImageView registrationStep = ViewBindings.findChildViewById(rootView, id);
      if (registrationStep == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRegistrationStepBinding((LinearLayout) rootView, registrationStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
