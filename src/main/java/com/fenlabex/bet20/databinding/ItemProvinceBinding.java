/*
 * Holds the item_province layout, whose root is a single TextView. inflate inflates the layout and
 * calls bind. bind checks the root for null and exposes the same TextView both as provinceText and
 * through getRoot().
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView provinceText;

  private ItemProvinceBinding(@NonNull TextView rootView, @NonNull TextView provinceText) {
    this.rootView = rootView;
    this.provinceText = provinceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // bind makes no child lookups that could fail first, so a null rootView is rejected here with
    // an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // provinceText is the root itself rather than a child. A root that is not a TextView throws
    // ClassCastException.
    TextView provinceText = (TextView) rootView;

    return new ItemProvinceBinding((TextView) rootView, provinceText);
  }
}
