/*
 * Wraps the universal_margin layout, whose FrameLayout root has no children bound by id, so the
 * binding holds only the root. inflate builds the view and passes it to bind, which rejects null
 * and casts.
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

public final class UniversalMarginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UniversalMarginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout root. addView requires a non-null parent.
    View root = inflater.inflate(R.layout.universal_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalMarginBinding bind(@NonNull View rootView) {
    // This explicit null guard is needed because no child lookup touches rootView. A null root
    // fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new UniversalMarginBinding((FrameLayout) rootView);
  }
}
