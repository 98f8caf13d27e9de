/*
 * Wraps an inflated verification screen layout, whose root is a LinearLayout, in an object holding
 * typed, final references to nine named child views. Both inflate methods end in bind, which can
 * also be called on a view that was inflated elsewhere. bind resolves every child by id in a fixed
 * order and throws at the first id it cannot find, so a constructed instance never holds a null
 * reference.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMH;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.TimerButton;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class FragmentVerificationBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, reachable only through getRoot; each public field below is a
   * descendant of it found by id in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TimerButton resendButton;

  @NonNull
  public final GreenButtonView signInButton;

  @NonNull
  public final PlaceHolderModelMH suspendedLayout;

  @NonNull
  public final LinearLayout verificationHolder;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private FragmentVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull TextView infoTextView,
      @NonNull TextInputEditText inputEditText, @NonNull TextView inputError,
      @NonNull TextInputLayout inputLayout, @NonNull TimerButton resendButton,
      @NonNull GreenButtonView signInButton, @NonNull PlaceHolderModelMH suspendedLayout,
      @NonNull LinearLayout verificationHolder) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.infoTextView = infoTextView;
    this.inputEditText = inputEditText;
    this.inputError = inputError;
    this.inputLayout = inputLayout;
    this.resendButton = resendButton;
    this.signInButton = signInButton;
    this.suspendedLayout = suspendedLayout;
    this.verificationHolder = verificationHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's declared layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; a given parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check; the root is attached before bind runs, so a bind failure leaves it inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, so if both actionBar and inputError are absent, the
    // message names actionBar.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputError;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TimerButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      GreenButtonView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.suspendedLayout;
      PlaceHolderModelMH suspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendedLayout == null) {
        break missingId;
      }

      id = R.id.verificationHolder;
      LinearLayout verificationHolder = ViewBindings.findChildViewById(rootView, id);
      if (verificationHolder == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentVerificationBinding((LinearLayout) rootView, actionBar, infoTextView,
          inputEditText, inputError, inputLayout, resendButton, signInButton, suspendedLayout,
          verificationHolder);
    }
    // getResourceName returns the full package:type/entry name, so a missing inputLayout yields a
    // message ending in id/inputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
