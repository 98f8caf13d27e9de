/*
 * Wraps an inflated live-icon layout whose whole tree is a single TextView, so the binding has no
 * child fields. bind checks the view for null, casts it to TextView and wraps it, with no ID
 * lookups.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

/**
 * A view binding class for the layout R.layout.item_live_icon.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemLiveIconBinding implements ViewBinding {
  /**
   * The TextView is both the root and the only view; getRoot returns it.
   */
  @NonNull
  private final TextView rootView;

  private ItemLiveIconBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the TextView has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIconBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a non-TextView root
    // instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLiveIconBinding((TextView) rootView);
  }
}
