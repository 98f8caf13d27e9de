/*
 * Binds the fragment_sport_ex_list layout, a ConstraintLayout root holding an Epoxy recycler and a
 * vertical-only swipe-refresh layout. inflate creates the tree and then defers to bind. bind
 * checks the recycler first, then the refresh layout, and throws a NullPointerException naming the
 * first id it could not find. When both are found it builds the binding through the private
 * constructor.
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
import com.fenlabex.bet20.architecture.core.view.utils.OnlyVerticalSwipeRefreshLayout;

public final class FragmentSportExListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerLeaguesView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout refreshLayout;

  /**
   * Both child references are set once here and never change, so they stay tied to the tree passed
   * to bind.
   */
  private FragmentSportExListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerLeaguesView,
      @NonNull OnlyVerticalSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerLeaguesView = recyclerLeaguesView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportExListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportExListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport_ex_list, parent, false);
    // The parent is used only for LayoutParams during inflation. Real attachment is this addView,
    // which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportExListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recyclerLeaguesView;
      EpoxyRecyclerView recyclerLeaguesView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeaguesView == null) {
        break missingId;
      }

      // Checked only after recyclerLeaguesView was found. If both views are missing, the error
      // names recyclerLeaguesView.
      id = R.id.refreshLayout;
      OnlyVerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentSportExListBinding((ConstraintLayout) rootView, recyclerLeaguesView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
