/*
 * Binds the item_casino_game_error_loader layout, whose ConstraintLayout root must contain a
 * LoaderView child with id loaderView. inflate builds the view tree and passes it to bind. bind
 * looks up the child and throws a NullPointerException naming the missing id when it is absent.
 * Otherwise both views are kept in final fields.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;
import androidx.viewbinding.ViewBindings;
import com.fenlabex.bet20.R;

public final class ItemCasinoGameErrorLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoaderView loaderView;

  public ItemCasinoGameErrorLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasinoGameErrorLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasinoGameErrorLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_casino_game_error_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasinoGameErrorLoaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup failure one exit: a failed check records its id and
    // breaks out to the shared throw below, while success returns from inside the block.
    missingId: {
      LoaderView loaderView = (LoaderView) ViewBindings.findChildViewById(rootView, R.id.loaderView);
      if (loaderView == null) {
        id = R.id.loaderView;
        break missingId;
      }
      return new ItemCasinoGameErrorLoaderBinding((ConstraintLayout) rootView, loaderView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // package:id/loaderView rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
