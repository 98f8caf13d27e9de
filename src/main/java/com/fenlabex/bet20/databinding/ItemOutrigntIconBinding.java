/*
 * Wraps a layout whose root is itself a TextView with no child views, so bind only checks the view
 * for null and casts it. The multi-bet and my-bet bindings use this class for their included
 * outright icons.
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

public final class ItemOutrigntIconBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemOutrigntIconBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutrigntIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutrigntIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outrignt_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutrigntIconBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups that could fail first. The message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView, a requirement every including
    // layout must meet.
    return new ItemOutrigntIconBinding((TextView) rootView);
  }
}
