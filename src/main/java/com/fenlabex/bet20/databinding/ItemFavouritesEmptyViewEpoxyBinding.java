/*
 * Binds the item_favourites_empty_view_epoxy layout: a FrameLayout root holding a ComposeView
 * child with id composeView, both kept as final fields for callers. inflate produces the views and
 * hands them to bind. bind throws a NullPointerException naming composeView when the child cannot
 * be found, so a binding never holds a null ComposeView.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemFavouritesEmptyViewEpoxyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public ItemFavouritesEmptyViewEpoxyBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouritesEmptyViewEpoxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouritesEmptyViewEpoxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. The optional addView below is the only place the view joins
    // parent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_favourites_empty_view_epoxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouritesEmptyViewEpoxyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        id = R.id.composeView;
        break missingId;
      }
      return new ItemFavouritesEmptyViewEpoxyBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
