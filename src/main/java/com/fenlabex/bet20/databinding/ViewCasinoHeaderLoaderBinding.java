/*
 * Binds view_casino_header_loader, whose root is a single LoaderView, exposed as one object
 * through both getRoot() and the loaderView field.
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

public final class ViewCasinoHeaderLoaderBinding implements ViewBinding {
  @NonNull
  private final LoaderView rootView;

  @NonNull
  public final LoaderView loaderView;

  private ViewCasinoHeaderLoaderBinding(@NonNull LoaderView rootView,
      @NonNull LoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public LoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoHeaderLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoHeaderLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params built from parent but is added only when attachToParent is true,
    // and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_casino_header_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoHeaderLoaderBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so it is stopped here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root of view_casino_header_loader is not a LoaderView.
    LoaderView loaderView = (LoaderView) rootView;

    return new ViewCasinoHeaderLoaderBinding(loaderView, loaderView);
  }
}
