/*
 * Holds the views of the item_prematch_main_filter layout: a FrameLayout and three TextViews under
 * a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up each child by id in a fixed order. The first child it cannot find stops the
 * lookup and is reported in a NullPointerException. holder is the root view itself, so holder and
 * getRoot() return the same ConstraintLayout.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemPrematchMainFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cupAndFireHolder;

  @NonNull
  public final TextView cupText;

  @NonNull
  public final TextView filterNameText;

  @NonNull
  public final TextView fireText;

  @NonNull
  public final ConstraintLayout holder;

  private ItemPrematchMainFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cupAndFireHolder, @NonNull TextView cupText,
      @NonNull TextView filterNameText, @NonNull TextView fireText,
      @NonNull ConstraintLayout holder) {
    this.rootView = rootView;
    this.cupAndFireHolder = cupAndFireHolder;
    this.cupText = cupText;
    this.filterNameText = filterNameText;
    this.fireText = fireText;
    this.holder = holder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrematchMainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrematchMainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the explicit addView below. Passing
    // attachToParent as true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_prematch_main_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrematchMainFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Each lookup assigns id before it can fail, so only the first missing view is reported. For
      // example, if cupAndFireHolder is found but cupText is not, id holds R.id.cupText when the
      // break is taken, and the later lookups never run.
      FrameLayout cupAndFireHolder = ViewBindings.findChildViewById(rootView, id = R.id.cupAndFireHolder);
      if (cupAndFireHolder == null) {
        break missingId;
      }

      TextView cupText = ViewBindings.findChildViewById(rootView, id = R.id.cupText);
      if (cupText == null) {
        break missingId;
      }

      TextView filterNameText = ViewBindings.findChildViewById(rootView, id = R.id.filterNameText);
      if (filterNameText == null) {
        break missingId;
      }

      TextView fireText = ViewBindings.findChildViewById(rootView, id = R.id.fireText);
      if (fireText == null) {
        break missingId;
      }

      // holder is not looked up as a child. It is the root itself, cast to its type, because
      // findChildViewById only searches below the root.
      ConstraintLayout holder = (ConstraintLayout) rootView;

      return new ItemPrematchMainFilterBinding((ConstraintLayout) rootView, cupAndFireHolder,
          cupText, filterNameText, fireText, holder);
    }
    // The id left by the failing lookup is turned into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
