/*
 * Binds a two-text field layout: its root LinearLayout and two TextViews with ids label and value.
 * Both inflate overloads delegate to bind, which returns a binding only when both children exist
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class LayoutDetailsFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Private, so bind is the only way to create an instance. Label and value share a type, so their
   * order matters.
   */
  private LayoutDetailsFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflated root, not the parent, reaches bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_details_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up label first and then value, so a layout missing both reports label. The final cast
   * requires rootView to be a LinearLayout.
   */
  @NonNull
  public static LayoutDetailsFieldBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new LayoutDetailsFieldBinding((LinearLayout) rootView, label, value);
    }
    // id holds whichever lookup failed last, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
