/*
 * Binds the view_two_rows_keyboard layout: a RelativeLayout root with a CheckBox and a TextView.
 * inflate creates the tree and hands its root to bind, which finds both children by id. A missing
 * child stops binding with a NullPointerException naming it; otherwise both go to the private
 * constructor. After that the references stay fixed for the binding's lifetime.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewTwoRowsKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox, so checked state is read and set on this field directly.
   */
  @NonNull
  public final CheckBox twoRowsCheckBox;

  @NonNull
  public final TextView twoRowsTextView;

  private ViewTwoRowsKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox twoRowsCheckBox, @NonNull TextView twoRowsTextView) {
    this.rootView = rootView;
    this.twoRowsCheckBox = twoRowsCheckBox;
    this.twoRowsTextView = twoRowsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoRowsKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoRowsKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent after inflating means bind gets the layout root; attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_two_rows_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoRowsKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checkbox is looked up before the text view, so if both are absent the message names
    // twoRowsCheckBox, the id still held in id.
    missingId: {
      id = R.id.twoRowsCheckBox;
      CheckBox twoRowsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (twoRowsCheckBox == null) {
        break missingId;
      }

      id = R.id.twoRowsTextView;
      TextView twoRowsTextView = ViewBindings.findChildViewById(rootView, id);
      if (twoRowsTextView == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a RelativeLayout.
      return new ViewTwoRowsKeyboardBinding((RelativeLayout) rootView, twoRowsCheckBox,
          twoRowsTextView);
    }
    // Turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
