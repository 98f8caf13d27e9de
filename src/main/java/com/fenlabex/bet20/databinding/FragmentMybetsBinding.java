/*
 * Wraps the inflated my-bets layout in an object whose public fields point straight at seven of
 * its child views, so callers need no repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by ID and only then calls the private constructor. Because of that order,
 * every field holds a non-null view for the life of the binding. A layout lacking any required ID
 * throws at once instead of giving a partial binding.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.EmptyDataView;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderForListView;
import com.fenlabex.bet20.architecture.core.view.utils.OnlyVerticalSwipeRefreshLayout;

/**
 * Holds view references only; it keeps no other state and never changes the views it exposes.
 */
public final class FragmentMybetsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final LinearLayout betsEmpty;

  @NonNull
  public final RecyclerView betsRecycleView;

  @NonNull
  public final AppCompatButton liveButton;

  @NonNull
  public final LoaderForListView loaderView;

  @NonNull
  public final EmptyDataView noDataView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to get an instance; the views are stored as given, without
   * checks.
   */
  private FragmentMybetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull LinearLayout betsEmpty,
      @NonNull RecyclerView betsRecycleView, @NonNull AppCompatButton liveButton,
      @NonNull LoaderForListView loaderView, @NonNull EmptyDataView noDataView,
      @NonNull OnlyVerticalSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.betsEmpty = betsEmpty;
    this.betsRecycleView = betsRecycleView;
    this.liveButton = liveButton;
    this.loaderView = loaderView;
    this.noDataView = noDataView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMybetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMybetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters while
    // attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mybets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure is thrown with the view already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMybetsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // Each step sets id before its lookup, so at a break id is exactly the ID not found; with
    // betsEmpty and noDataView both absent, the break happens at betsEmpty and the message names
    // it.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.betsEmpty;
      LinearLayout betsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (betsEmpty == null) {
        break missingId;
      }

      id = R.id.betsRecycleView;
      RecyclerView betsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (betsRecycleView == null) {
        break missingId;
      }

      id = R.id.liveButton;
      AppCompatButton liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.loaderView;
      LoaderForListView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      EmptyDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      OnlyVerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found views; the cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new FragmentMybetsBinding((ConstraintLayout) rootView, actionBar, betsEmpty,
          betsRecycleView, liveButton, loaderView, noDataView, refreshLayout);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
