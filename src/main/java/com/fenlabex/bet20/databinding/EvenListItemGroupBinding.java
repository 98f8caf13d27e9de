/*
 * Wraps the even_list_item_group layout, whose LinearLayout root has no named children to look up.
 * The binding holds only the root, reached through getRoot.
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

public final class EvenListItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EvenListItemGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvenListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvenListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.even_list_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvenListItemGroupBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check left is for a null root. That case throws
    // NullPointerException with the message rootView, instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EvenListItemGroupBinding((LinearLayout) rootView);
  }
}
