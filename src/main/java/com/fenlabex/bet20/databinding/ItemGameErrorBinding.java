/*
 * Binds the item_game_error layout, whose ConstraintLayout root must contain imageView, loaderView
 * and tryAgainTextView children. bind checks all three in that order, but only the LoaderView is
 * stored alongside the root; the other two are checked for presence and then dropped. A missing
 * child stops binding with a NullPointerException whose message carries that child's resource
 * name.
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

import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;
import com.fenlabex.bet20.R;

public final class ItemGameErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoaderView loaderView;

  public ItemGameErrorBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGameErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameErrorBinding bind(@NonNull View rootView) {
    int id;
    // Example: if imageView is present but loaderView is absent, the first check passes and the
    // second sets id to R.id.loaderView and breaks. The shared throw then reports the loaderView
    // name without ever looking up tryAgainTextView.
    missingId: {
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      LoaderView loaderView = (LoaderView) ViewBindings.findChildViewById(rootView, R.id.loaderView);
      if (loaderView == null) {
        id = R.id.loaderView;
        break missingId;
      }

      TextView tryAgainTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tryAgainTextView);
      if (tryAgainTextView == null) {
        id = R.id.tryAgainTextView;
        break missingId;
      }

      // Reached only once all three lookups have returned a view.
      return new ItemGameErrorBinding((ConstraintLayout) rootView, loaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
