/*
 * Binds the PIN screen layout to an object exposing its root, two text views and a PinView.
 * inflate inflates the layout and calls bind, which finds three children by ID and builds the
 * binding only if all exist. The root view is exposed twice, privately as rootView and publicly as
 * background, which both refer to the same object. A missing child ends in an exception naming its
 * ID.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.start.pin.presentation.PinView;

/**
 * Instances exist only through bind, so every field is non-null once constructed.
 */
public final class FragmentPinScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view itself in bind, not found by ID, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView signOutButton;

  /**
   * Private; bind passes rootView for both the root and background parameters.
   */
  private FragmentPinScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView internetText,
      @NonNull PinView pinView, @NonNull TextView signOutButton) {
    this.rootView = rootView;
    this.background = background;
    this.internetText = internetText;
    this.pinView = pinView;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only; addView below attaches it, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pin_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    missingId: {
      // No lookup or ID is involved here, so background can never be the cause of a missing-ID
      // error; the cast does throw if the root is not a ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // The first ID assignment comes before any break, so id is always set when the code after
      // the block reads it.
      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      TextView signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      // Reached only when internetText, pinView and signOutButton were all found.
      return new FragmentPinScreenBinding((ConstraintLayout) rootView, background, internetText,
          pinView, signOutButton);
    }
    // Names the missing view's ID in readable form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
