/*
 * Binds the item_full_event_group_epoxy layout to three child views plus the root, which appears
 * twice: as the private rootView and as the public root field. bind looks up the children by id,
 * and the inflate overloads pass a freshly created tree to it. A missing child ends binding with a
 * NullPointerException naming it.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemFullEventGroupEpoxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View isMarketsShown;

  /**
   * Holds the same object as rootView and getRoot. It exists as a named field because the layout
   * root carries an id of its own.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemFullEventGroupEpoxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View isMarketsShown, @NonNull ConstraintLayout root, @NonNull TextView tipTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.isMarketsShown = isMarketsShown;
    this.root = root;
    this.tipTextView = tipTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullEventGroupEpoxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullEventGroupEpoxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_full_event_group_epoxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullEventGroupEpoxyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.isMarketsShown;
      View isMarketsShown = ViewBindings.findChildViewById(rootView, id);
      if (isMarketsShown == null) {
        break missingId;
      }

      // The root is taken by a cast, not by lookup, because the id search looks below rootView,
      // not at rootView itself. No null check is needed, since rootView is the argument.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and root are passed the same instance, so either one gives callers the same view.
      return new ItemFullEventGroupEpoxyBinding((ConstraintLayout) rootView, isMarketsShown, root,
          tipTextView, titleTextView);
    }
    // Reached only through a break, with id set to the missing child's id, for example
    // R.id.tipTextView when isMarketsShown is found but tipTextView is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
