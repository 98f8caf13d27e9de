/*
 * Wraps the prematch_filters_group layout, whose FrameLayout root has no children bound by id, so
 * the binding holds only the root. inflate builds the view and hands it to bind, which checks for
 * null and casts.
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

public final class PrematchFiltersGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PrematchFiltersGroupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrematchFiltersGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrematchFiltersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. addView then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.prematch_filters_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrematchFiltersGroupBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. A null root fails here
    // with the message rootView instead of failing at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException.
    return new PrematchFiltersGroupBinding((FrameLayout) rootView);
  }
}
