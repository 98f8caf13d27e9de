/*
 * Holds the item_registration_bonus layout, whose root is a single ComposeView. inflate inflates
 * the layout and calls bind. bind checks the root for null and exposes that one ComposeView both
 * as regBonusView and through getRoot().
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class ItemRegistrationBonusBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView regBonusView;

  private ItemRegistrationBonusBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView regBonusView) {
    this.rootView = rootView;
    this.regBonusView = regBonusView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Attaching is left to the addView call below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_registration_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationBonusBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a message naming the parameter, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // regBonusView is the root, not a child found by id. A root of any other class throws
    // ClassCastException.
    ComposeView regBonusView = (ComposeView) rootView;

    return new ItemRegistrationBonusBinding((ComposeView) rootView, regBonusView);
  }
}
