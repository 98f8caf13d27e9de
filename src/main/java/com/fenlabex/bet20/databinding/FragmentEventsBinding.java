/*
 * Binds the fragment_events layout, a LinearLayout root holding an action bar and an
 * EpoxyRecyclerView, to typed non-null fields. Both inflate overloads build the view tree and end
 * in bind, which checks the two children in order and either constructs the binding or throws
 * naming the first missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  /**
   * Filled from the layout id event_list, not eventList, so renaming that id in the layout also
   * means changing the lookup in bind.
   */
  @NonNull
  public final EpoxyRecyclerView eventList;

  private FragmentEventsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull EpoxyRecyclerView eventList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.eventList = eventList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own view; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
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

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails at this
      // cast.
      return new FragmentEventsBinding((LinearLayout) rootView, actionBar, eventList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
