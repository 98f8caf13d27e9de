/*
 * Connects the fragment_lobby layout to typed references. inflate builds the view tree and hands
 * its root to bind. bind finds four required child views by ID and returns one object holding
 * them, so callers read fields instead of repeating lookups. If any view is absent, bind stops at
 * once with a NullPointerException naming that ID.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.utils.OnlyVerticalSwipeRefreshLayout;
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.SearchViewItem;
import com.fenlabex.bet20.architecture.features.stories.presentation.FullStoryContainerView;

public final class FragmentLobbyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It holds the layout root, which must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final SearchViewItem searchViewItem;

  @NonNull
  public final FullStoryContainerView viewStoriesContainer;

  private FragmentLobbyBinding(@NonNull RelativeLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull OnlyVerticalSwipeRefreshLayout refreshLayout,
      @NonNull SearchViewItem searchViewItem,
      @NonNull FullStoryContainerView viewStoriesContainer) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.refreshLayout = refreshLayout;
    this.searchViewItem = searchViewItem;
    this.viewStoriesContainer = viewStoriesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent without adding it. Attaching happens in a separate step below.
    View root = inflater.inflate(R.layout.fragment_lobby, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLobbyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found. For example, if refreshLayout is absent, the block exits with id =
    // R.id.refreshLayout, and the epoxyRecyclerView already found is dropped.
    missingId: {
      id = R.id.epoxy_recycler_view;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      OnlyVerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchViewItem;
      SearchViewItem searchViewItem = ViewBindings.findChildViewById(rootView, id);
      if (searchViewItem == null) {
        break missingId;
      }

      id = R.id.viewStoriesContainer;
      FullStoryContainerView viewStoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewStoriesContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentLobbyBinding((RelativeLayout) rootView, epoxyRecyclerView, refreshLayout,
          searchViewItem, viewStoriesContainer);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
