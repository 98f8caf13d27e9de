/*
 * Binds the fragment_account_blocked layout, a FrameLayout root with two buttons and a text view
 * named internetText. Both inflate overloads end in bind, which resolves the three ids in order.
 * It returns a binding only when all three are present, and otherwise throws with the first
 * missing id's resource name.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class FragmentAccountBlockedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button additionalActionButton;

  @NonNull
  public final TextView internetText;

  /**
   * Typed as AppCompatButton, while additionalActionButton is a plain Button. A layout element
   * whose class does not match fails at the assignment in bind with ClassCastException, not with
   * the missing-id error.
   */
  @NonNull
  public final AppCompatButton mainActionButton;

  private FragmentAccountBlockedBinding(@NonNull FrameLayout rootView,
      @NonNull Button additionalActionButton, @NonNull TextView internetText,
      @NonNull AppCompatButton mainActionButton) {
    this.rootView = rootView;
    this.additionalActionButton = additionalActionButton;
    this.internetText = internetText;
    this.mainActionButton = mainActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBlockedBinding bind(@NonNull View rootView) {
    int id;
    // If additionalActionButton and mainActionButton were both absent, only additionalActionButton
    // would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.additionalActionButton;
      Button additionalActionButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalActionButton == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.mainActionButton;
      AppCompatButton mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException here
      // after all three lookups succeed.
      return new FragmentAccountBlockedBinding((FrameLayout) rootView, additionalActionButton,
          internetText, mainActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
