/*
 * Wraps a layout whose only bound view is its LinearLayout root; no children are looked up by id.
 * inflate builds it from R.layout.bottom_space_full_event and passes it to bind.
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

public final class BottomSpaceFullEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomSpaceFullEventBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSpaceFullEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSpaceFullEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_space_full_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSpaceFullEventBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a root that is not a LinearLayout fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomSpaceFullEventBinding((LinearLayout) rootView);
  }
}
