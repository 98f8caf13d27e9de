/*
 * Binds the loader layout, whose root is itself a LoaderView, so bind has no children to find and
 * exposes that single view both as the root and as loaderView.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

public final class ViewCasinoLoaderBinding implements ViewBinding {
  @NonNull
  private final LoaderView rootView;

  @NonNull
  public final LoaderView loaderView;

  private ViewCasinoLoaderBinding(@NonNull LoaderView rootView, @NonNull LoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public LoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and attaching
    // happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_casino_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails here with a ClassCastException, and no child lookup happens.
    LoaderView loaderView = (LoaderView) rootView;

    return new ViewCasinoLoaderBinding((LoaderView) rootView, loaderView);
  }
}
