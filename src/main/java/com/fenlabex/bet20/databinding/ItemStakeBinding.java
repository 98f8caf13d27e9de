/*
 * Wraps the item_stake layout: a FrameLayout root holding a stakeHolder FrameLayout and a
 * stakeTextView. inflate creates the view tree and hands it to bind, which resolves both children
 * by id in declared order and throws if either is absent. Callers therefore reach the views only
 * through a fully bound instance.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemStakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout stakeHolder;

  @NonNull
  public final TextView stakeTextView;

  private ItemStakeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout stakeHolder,
      @NonNull TextView stakeTextView) {
    this.rootView = rootView;
    this.stakeHolder = stakeHolder;
    this.stakeTextView = stakeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stake, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the inflater call above never attaches the view on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStakeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.stakeHolder;
      FrameLayout stakeHolder = ViewBindings.findChildViewById(rootView, id);
      if (stakeHolder == null) {
        break missingId;
      }

      id = R.id.stakeTextView;
      TextView stakeTextView = ViewBindings.findChildViewById(rootView, id);
      if (stakeTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type makes bind
      // fail with ClassCastException rather than with the missing-view error.
      return new ItemStakeBinding((FrameLayout) rootView, stakeHolder, stakeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
