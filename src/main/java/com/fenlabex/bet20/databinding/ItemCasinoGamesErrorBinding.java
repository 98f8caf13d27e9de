/*
 * Binds the item_casino_games_error layout and exposes only its ConstraintLayout root. bind still
 * requires an imageView child and a tryAgainTextView child. It looks them up in turn, and the
 * first absent one stops the search and triggers a NullPointerException carrying its resource
 * name. The views it finds are not stored.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.fenlabex.bet20.R;

public final class ItemCasinoGamesErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCasinoGamesErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasinoGamesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasinoGamesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_casino_games_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasinoGamesErrorBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: if both children are missing, the
    // exception names imageView, because that lookup runs first and breaks out before
    // tryAgainTextView is tried.
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView tryAgainTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tryAgainTextView);
      if (tryAgainTextView == null) {
        id = R.id.tryAgainTextView;
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemCasinoGamesErrorBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
