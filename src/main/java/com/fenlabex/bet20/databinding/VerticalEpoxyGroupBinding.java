/*
 * Wraps the vertical_epoxy_group layout, whose root is a LinearLayout rather than a FrameLayout.
 * The binding holds only that root, with no child references. inflate builds the view and hands it
 * to bind, which checks for null and casts.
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

public final class VerticalEpoxyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VerticalEpoxyGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the LinearLayout type, so callers can use its methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalEpoxyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalEpoxyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout root. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.vertical_epoxy_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalEpoxyGroupBinding bind(@NonNull View rootView) {
    // This is the only null guard; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout root; any other type throws ClassCastException.
    return new VerticalEpoxyGroupBinding((LinearLayout) rootView);
  }
}
