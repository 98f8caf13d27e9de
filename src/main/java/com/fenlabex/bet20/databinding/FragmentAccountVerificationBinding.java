/*
 * Binds the fragment_account_verification layout and exposes its action bar, Epoxy recycler view
 * and swipe-refresh layout as typed final fields. Both inflate overloads end in bind, and bind is
 * also the entry point when the layout was inflated elsewhere. bind resolves every required child
 * by id and builds the instance only when all three are found. It throws instead of returning a
 * partial binding. The object keeps nothing but these view references.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.utils.OnlyVerticalSwipeRefreshLayout;

public final class FragmentAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout refreshLayout;

  private FragmentAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull OnlyVerticalSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops the
    // inflater from attaching, so the root is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountVerificationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      OnlyVerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentAccountVerificationBinding((ConstraintLayout) rootView, actionBar,
          epoxyRecyclerView, refreshLayout);
    }
    // Converts that id to its resource name for the exception message, so a missing refreshLayout
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
