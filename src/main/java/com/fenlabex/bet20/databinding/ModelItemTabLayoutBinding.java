/*
 * Wraps a layout whose root is itself a CheckBox and which exposes no child views. Binding
 * therefore amounts to checking and casting the root, and inflate simply creates the CheckBox and
 * hands it to bind.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class ModelItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ModelItemTabLayoutBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching depends solely on attachToParent and the
    // addView call below.
    View root = inflater.inflate(R.layout.model_item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelItemTabLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this test turns a null argument into
    // a NullPointerException with the message rootView.
    if (rootView == null) {
          throw new NullPointerException("rootView");
        }

    // Throws ClassCastException if the view passed in is not a CheckBox.
    return new ModelItemTabLayoutBinding((CheckBox) rootView);
  }
}
