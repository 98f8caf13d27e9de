/*
 * Wraps a layout whose root itself is the action field view, so binding needs no child lookups.
 * bind only casts the root and returns it both as the root and as the actionField reference.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.ActionFieldView;

public final class ItemActionFieldBinding implements ViewBinding {
  @NonNull
  private final ActionFieldView rootView;

  @NonNull
  public final ActionFieldView actionField;

  private ItemActionFieldBinding(@NonNull ActionFieldView rootView,
      @NonNull ActionFieldView actionField) {
    this.rootView = rootView;
    this.actionField = actionField;
  }

  @Override
  @NonNull
  public ActionFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionFieldBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null succeeds and would otherwise yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root of another type fails here with a
    // ClassCastException.
    ActionFieldView actionField = (ActionFieldView) rootView;

    return new ItemActionFieldBinding((ActionFieldView) rootView, actionField);
  }
}
