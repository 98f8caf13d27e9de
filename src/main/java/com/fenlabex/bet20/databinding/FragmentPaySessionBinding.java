/*
 * Binds the pay-session layout to an object exposing its action bar, error view and progress frame
 * as fields. inflate inflates the layout and hands the result to bind, which looks up the three
 * children by ID and builds the binding only when all are present. Otherwise it throws naming the
 * first ID it could not find.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.EmptyDataView;
import com.fenlabex.bet20.architecture.core.view.customViews.ZeroInsetsConstraintLayout;

/**
 * Each public field is set once in the constructor and is non-null, since bind constructs only
 * after every lookup succeeds.
 */
public final class FragmentPaySessionBinding implements ViewBinding {
  @NonNull
  private final ZeroInsetsConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final EmptyDataView errorView;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Private; instances come only from bind, which passes the views it found.
   */
  private FragmentPaySessionBinding(@NonNull ZeroInsetsConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull EmptyDataView errorView,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ZeroInsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySessionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // Lookups run actionBar, errorView, progressBar; if two are missing, the earlier one in this
    // order is reported.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyDataView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ZeroInsetsConstraintLayout, which getRoot
      // then returns without further casting.
      return new FragmentPaySessionBinding((ZeroInsetsConstraintLayout) rootView, actionBar,
          errorView, progressBar);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
