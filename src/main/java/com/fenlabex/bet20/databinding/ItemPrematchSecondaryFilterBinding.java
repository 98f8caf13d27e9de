/*
 * Holds the views of the item_prematch_secondary_filter layout: two TextViews inside a FrameLayout
 * root. inflate inflates the layout and calls bind. bind looks up filterNameText, then fireText,
 * and reports the first one missing through a NullPointerException. holder is the root itself
 * rather than a child, so holder and getRoot() refer to one FrameLayout.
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

public final class ItemPrematchSecondaryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterNameText;

  @NonNull
  public final TextView fireText;

  @NonNull
  public final FrameLayout holder;

  private ItemPrematchSecondaryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterNameText, @NonNull TextView fireText, @NonNull FrameLayout holder) {
    this.rootView = rootView;
    this.filterNameText = filterNameText;
    this.fireText = fireText;
    this.holder = holder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrematchSecondaryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrematchSecondaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent by hand after inflation, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_prematch_secondary_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrematchSecondaryFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // filterNameText is checked first. If both children are absent, the error names
      // filterNameText, because id is not reassigned after the break.
      TextView filterNameText = ViewBindings.findChildViewById(rootView, id = R.id.filterNameText);
      if (filterNameText == null) {
        break missingId;
      }

      TextView fireText = ViewBindings.findChildViewById(rootView, id = R.id.fireText);
      if (fireText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only at
      // descendants. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout holder = (FrameLayout) rootView;

      return new ItemPrematchSecondaryFilterBinding((FrameLayout) rootView, filterNameText, fireText, holder);
    }
    // Reached only through a break. id still holds the resource id of the child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
