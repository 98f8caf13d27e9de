/*
 * Wraps the bottom loader item layout. inflate builds the view tree from
 * R.layout.bottom_loader_view_item, optionally adds it to a parent, and hands the root to bind.
 * bind finds the LoaderView child and keeps both references. bind can also be called directly on a
 * view inflated elsewhere.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

public final class BottomLoaderViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderView loaderView;

  private BottomLoaderViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLoaderViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLoaderViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the flag below alone decides attachment. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_loader_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLoaderViewItemBinding bind(@NonNull View rootView) {
    // A null result means no view below rootView has R.id.loaderView; that becomes a
    // NullPointerException carrying the full resource name.
    LoaderView loaderView = ViewBindings.findChildViewById(rootView, R.id.loaderView);
    if (loaderView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.loaderView)));
    }

    // rootView must be a FrameLayout, or this cast throws ClassCastException.
    return new BottomLoaderViewItemBinding((FrameLayout) rootView, loaderView);
  }
}
