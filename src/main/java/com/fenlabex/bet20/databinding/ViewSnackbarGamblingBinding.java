/*
 * Binds the gambling snackbar layout. Its ConstraintLayout root is exposed twice, through getRoot
 * and as gamblingRootView, next to a hint, subtitle and title text and a ProgressButtonView. bind
 * first casts the root, then looks up the four children in order, and passes them all to the
 * private constructor. A missing child ends in an exception that names its id.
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
import com.fenlabex.bet20.architecture.core.view.customViews.ProgressButtonView;

public final class ViewSnackbarGamblingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same ConstraintLayout that getRoot returns, because bind fills it by
   * casting the root view.
   */
  @NonNull
  public final ConstraintLayout gamblingRootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressButtonView progressButtonView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ViewSnackbarGamblingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gamblingRootView, @NonNull TextView hintText,
      @NonNull ProgressButtonView progressButtonView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gamblingRootView = gamblingRootView;
    this.hintText = hintText;
    this.progressButtonView = progressButtonView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarGamblingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarGamblingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snackbar_gambling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarGamblingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before id is ever assigned. A root that is not a ConstraintLayout
      // fails with ClassCastException before any lookup. Every break below follows an assignment
      // to id, so id is set whenever the error path runs.
      ConstraintLayout gamblingRootView = (ConstraintLayout) rootView;

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.progressButtonView;
      // findChildViewById returns the found view cast to the declared type. A view with this id
      // that is not a ProgressButtonView therefore raises ClassCastException instead of the
      // missing-id error.
      ProgressButtonView progressButtonView = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Passing the root both as rootView and as gamblingRootView stores one view in two fields.
      return new ViewSnackbarGamblingBinding((ConstraintLayout) rootView, gamblingRootView,
          hintText, progressButtonView, subtitleText, titleText);
    }
    // id is whichever of hintText, progressButtonView, subtitleText or titleText failed first, in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
