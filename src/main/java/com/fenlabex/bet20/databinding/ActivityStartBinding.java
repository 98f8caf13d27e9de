/*
 * Binds the activity_start layout to typed fields. inflate expands the layout, adds it to a parent
 * only when asked, and hands the root to bind. bind looks up internetText and topSnackHolder and
 * wraps them with the root. The root must be a ConstraintLayout and both children must be present,
 * or bind throws.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final FrameLayout topSnackHolder;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView internetText, @NonNull FrameLayout topSnackHolder) {
    this.rootView = rootView;
    this.internetText = internetText;
    this.topSnackHolder = topSnackHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by hand below, so bind sees the layout root either way. attachToParent true requires
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. The first child that findChildViewById cannot find below
    // rootView exits the block, with id still naming that child.
    missingId: {
      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.topSnackHolder;
      FrameLayout topSnackHolder = ViewBindings.findChildViewById(rootView, id);
      if (topSnackHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, internetText, topSnackHolder);
    }
    // Example: if internetText is found but topSnackHolder is not, id is R.id.topSnackHolder, and
    // the message ends with its full name in package:id/topSnackHolder form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
