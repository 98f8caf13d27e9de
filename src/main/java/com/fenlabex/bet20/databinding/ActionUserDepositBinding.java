/*
 * Gives typed access to the action_user_deposit layout, a FrameLayout root holding the sumText
 * TextView. Both inflate overloads inflate the layout and hand the root to bind. bind looks the
 * child up, then either builds the binding or throws an exception naming the missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ActionUserDepositBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sumText;

  private ActionUserDepositBinding(@NonNull FrameLayout rootView, @NonNull TextView sumText) {
    this.rootView = rootView;
    this.sumText = sumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionUserDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionUserDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach lets the parent supply layout params.
    // Attaching is done by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.action_user_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionUserDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sumText;
      TextView sumText = ViewBindings.findChildViewById(rootView, id);
      if (sumText == null) {
        break missingId;
      }

      return new ActionUserDepositBinding((FrameLayout) rootView, sumText);
    }
    // Turns the numeric id into its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
