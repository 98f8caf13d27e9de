/*
 * Binds the promotion item layout to an object exposing a single EpoxyRecyclerView. inflate
 * inflates the layout and calls bind, which finds that child by ID and throws naming it if absent.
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

/**
 * Holds the root and one child; both are fixed at construction.
 */
public final class FragmentPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxy;

  /**
   * Private; bind is the only caller.
   */
  private FragmentPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxy) {
    this.rootView = rootView;
    this.epoxy = epoxy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // With one lookup, any failure here always reports R.id.epoxy.
    missingId: {
      id = R.id.epoxy;
      EpoxyRecyclerView epoxy = ViewBindings.findChildViewById(rootView, id);
      if (epoxy == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentPromotionItemBinding((ConstraintLayout) rootView, epoxy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
