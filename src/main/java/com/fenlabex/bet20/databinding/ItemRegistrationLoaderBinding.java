/*
 * Holds the item_registration_loader layout, which has a FrameLayout root and no child fields.
 * inflate inflates the layout and calls bind. bind checks the root for null and casts it to
 * FrameLayout.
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

public final class ItemRegistrationLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemRegistrationLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_registration_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null rootView is caught here and reported by
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on the view's type is this cast, which throws ClassCastException for a root
    // that is not a FrameLayout.
    return new ItemRegistrationLoaderBinding((FrameLayout) rootView);
  }
}
