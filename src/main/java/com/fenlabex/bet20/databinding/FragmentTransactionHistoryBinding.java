/*
 * Binds the fragment_transaction_history layout: a ConstraintLayout root with an action bar, a
 * TabLayout, a vertical-only swipe-refresh layout and a ViewPager2. inflate produces the tree and
 * hands it to bind. bind resolves the four views in the order actionBar, filterView,
 * refreshLayout, viewpager. It builds the binding through the private constructor only when all
 * four exist; otherwise it throws for the first id it misses. The binding holds no state beyond
 * these references into the same view tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.utils.OnlyVerticalSwipeRefreshLayout;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  /**
   * A TabLayout, despite the filter name, so tab selection is read from this field rather than
   * from a filter widget.
   */
  @NonNull
  public final TabLayout filterView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees all four
   * references are non-null.
   */
  private FragmentTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull TabLayout filterView,
      @NonNull OnlyVerticalSwipeRefreshLayout refreshLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.filterView = filterView;
    this.refreshLayout = refreshLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view is attached only by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is assigned before its lookup. If, say, actionBar and filterView are found but
    // refreshLayout is not, id holds R.id.refreshLayout when the break reaches the throw.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.filterView;
      TabLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      OnlyVerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Looked up last, so a missing viewpager is reported only after the other three views were
      // found.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentTransactionHistoryBinding((ConstraintLayout) rootView, actionBar,
          filterView, refreshLayout, viewpager);
    }
    // Converts the failing numeric id into its "package:id/name" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
