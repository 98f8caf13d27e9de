/*
 * Gives typed access to the search screen built from R.layout.fragment_search. bind looks up six
 * views beneath the root by id and takes a seventh, layoutHolder, directly from the root itself.
 * It returns a binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find, in the order the lookups run.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.DebounceEditText;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final EpoxyRecyclerView eventList;

  /**
   * The same object as rootView and as the value getRoot returns, because bind takes it from the
   * root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutHolder;

  @NonNull
  public final DebounceEditText search;

  @NonNull
  public final ImageView searchClearImg;

  @NonNull
  public final ConstraintLayout searchHolder;

  /**
   * A Guideline is looked up and checked like any visible view, so the layout must declare one
   * under statusBarLine or binding fails.
   */
  @NonNull
  public final Guideline statusBarLine;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull EpoxyRecyclerView eventList,
      @NonNull ConstraintLayout layoutHolder, @NonNull DebounceEditText search,
      @NonNull ImageView searchClearImg, @NonNull ConstraintLayout searchHolder,
      @NonNull Guideline statusBarLine) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.eventList = eventList;
    this.layoutHolder = layoutHolder;
    this.search = search;
    this.searchClearImg = searchClearImg;
    this.searchHolder = searchHolder;
    this.statusBarLine = statusBarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added with a direct
   * addView call after inflating unattached.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      // The id is event_list, while the field is named eventList; the layout must use the id
      // exactly as written here.
      id = R.id.event_list;
      EpoxyRecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      // Cast from the root with no lookup and no null check, so this entry can never be missing; a
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups.
      ConstraintLayout layoutHolder = (ConstraintLayout) rootView;

      // Declared as DebounceEditText, so the view under this id must be that class or the
      // assignment throws ClassCastException.
      id = R.id.search;
      DebounceEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchClearImg;
      ImageView searchClearImg = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImg == null) {
        break missingId;
      }

      id = R.id.searchHolder;
      ConstraintLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.statusBarLine;
      Guideline statusBarLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the cast above has already ensured that it
      // succeeds.
      return new FragmentSearchBinding((ConstraintLayout) rootView, backImageView, eventList,
          layoutHolder, search, searchClearImg, searchHolder, statusBarLine);
    }
    // Only a break reaches this line, and each break comes right after its own id is assigned, so
    // the reported name is always the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
