/*
 * Exposes the two LoaderView children, imageLoader and textLoader, of an item layout rooted in a
 * LinearLayout. Inflating and wrapping an existing view both go through bind, which either returns
 * a complete binding or throws, so a caller never receives one with null fields.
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

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

public final class ItemCasinoGameBigLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView imageLoader;

  @NonNull
  public final LoaderView textLoader;

  private ItemCasinoGameBigLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView imageLoader, @NonNull LoaderView textLoader) {
    this.rootView = rootView;
    this.imageLoader = imageLoader;
    this.textLoader = textLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasinoGameBigLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasinoGameBigLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only borrows parent for layout params. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_casino_game_big_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasinoGameBigLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. A break leaves id at the first missing view, which the code
      // after the block reports.
      id = R.id.imageLoader;
      LoaderView imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.textLoader;
      LoaderView textLoader = ViewBindings.findChildViewById(rootView, id);
      if (textLoader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemCasinoGameBigLoaderBinding((LinearLayout) rootView, imageLoader, textLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
