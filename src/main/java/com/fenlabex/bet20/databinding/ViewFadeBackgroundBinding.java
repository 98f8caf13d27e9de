/*
 * Wraps the view_fade_background layout, whose root is a FrameLayout with no child lookups.
 * inflate builds the layout and passes its root to bind, which exposes the root both through
 * getRoot and through the public view field.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

/**
 * LayoutBinding for view corresponding to {@code @layout/view_fade_background.xml}
 */
public final class ViewFadeBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout view;

  private ViewFadeBackgroundBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFadeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFadeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.view_fade_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFadeBackgroundBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one performs no child lookups, so a null root is rejected
    // explicitly with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a FrameLayout.
    FrameLayout view = (FrameLayout) rootView;

    return new ViewFadeBackgroundBinding((FrameLayout) rootView, view);
  }
}
