/*
 * Binds the fragment_live layout, holding thirteen child views as final fields. These are lists,
 * tabs, a fragment container, a refresh layout, an empty-data view, five LoaderView instances and
 * the LinearLayout named loaderEventList. inflate creates the tree and passes its root to bind,
 * which resolves the children by id in a fixed order. A binding is built only when all thirteen
 * are found; the first gap ends the lookups and raises a NullPointerException naming that id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.EmptyDataView;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;
import com.fenlabex.bet20.architecture.core.view.utils.OnlyVerticalSwipeRefreshLayout;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  /**
   * Bound from the resource id event_list. The snake_case id maps to this camelCase field, so the
   * id name, not the field name, is what appears in a missing-view message.
   */
  @NonNull
  public final EpoxyRecyclerView eventList;

  /**
   * The binding holds only the container view, not any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView leaguesListView;

  @NonNull
  public final LoaderView loader;

  /**
   * Bound from loader_event_list and typed as LinearLayout, unlike the LoaderView fields beside
   * it.
   */
  @NonNull
  public final LinearLayout loaderEventList;

  @NonNull
  public final LoaderView loaderView1;

  @NonNull
  public final LoaderView loaderView2;

  @NonNull
  public final LoaderView loaderView3;

  @NonNull
  public final LoaderView loaderView4;

  @NonNull
  public final EmptyDataView noDataView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sportMenuRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull EpoxyRecyclerView eventList,
      @NonNull FragmentContainerView leaguesListView, @NonNull LoaderView loader,
      @NonNull LinearLayout loaderEventList, @NonNull LoaderView loaderView1,
      @NonNull LoaderView loaderView2, @NonNull LoaderView loaderView3,
      @NonNull LoaderView loaderView4, @NonNull EmptyDataView noDataView,
      @NonNull OnlyVerticalSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView sportMenuRecyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.eventList = eventList;
    this.leaguesListView = leaguesListView;
    this.loader = loader;
    this.loaderEventList = loaderEventList;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
    this.loaderView3 = loaderView3;
    this.loaderView4 = loaderView4;
    this.noDataView = noDataView;
    this.refreshLayout = refreshLayout;
    this.sportMenuRecyclerView = sportMenuRecyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so at a break id always refers to the child just found
    // absent.
    int id;
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.event_list;
      EpoxyRecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.leaguesListView;
      FragmentContainerView leaguesListView = ViewBindings.findChildViewById(rootView, id);
      if (leaguesListView == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_event_list;
      LinearLayout loaderEventList = ViewBindings.findChildViewById(rootView, id);
      if (loaderEventList == null) {
        break missingId;
      }

      // Example: if loader is found but loaderView1 is absent, the block breaks here with id set
      // to R.id.loaderView1 and the message names that id. loaderView2 to loaderView4 are never
      // searched.
      id = R.id.loaderView1;
      LoaderView loaderView1 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView1 == null) {
        break missingId;
      }

      id = R.id.loaderView2;
      LoaderView loaderView2 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView2 == null) {
        break missingId;
      }

      id = R.id.loaderView3;
      LoaderView loaderView3 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView3 == null) {
        break missingId;
      }

      id = R.id.loaderView4;
      LoaderView loaderView4 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView4 == null) {
        break missingId;
      }

      id = R.id.noDataView;
      EmptyDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById is generic, so a view of another class under this id would fail at this
      // assignment with ClassCastException.
      OnlyVerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sportMenuRecyclerView;
      RecyclerView sportMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sportMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen children resolve, so a root
      // of another type fails here with ClassCastException.
      return new FragmentLiveBinding((ConstraintLayout) rootView, actionBar, eventList,
          leaguesListView, loader, loaderEventList, loaderView1, loaderView2, loaderView3,
          loaderView4, noDataView, refreshLayout, sportMenuRecyclerView, tabLayout);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry form for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
