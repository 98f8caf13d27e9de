/*
 * Binds view_casino_chip_group_loader, whose LinearLayout root is the only bound view, so rootView
 * and loaders are one object and bind just checks and casts.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class ViewCasinoChipGroupLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same reference as getRoot(). No child of this view has a field, so any child must be reached
   * through this view.
   */
  @NonNull
  public final LinearLayout loaders;

  private ViewCasinoChipGroupLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loaders) {
    this.rootView = rootView;
    this.loaders = loaders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoChipGroupLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoChipGroupLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_casino_chip_group_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoChipGroupLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root was rejected above, and a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout loaders = (LinearLayout) rootView;

    return new ViewCasinoChipGroupLoaderBinding(loaders, loaders);
  }
}
