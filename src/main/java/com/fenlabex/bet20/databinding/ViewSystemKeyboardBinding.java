/*
 * Binds the view_system_keyboard layout, with a RelativeLayout root holding an ImageView, a
 * CheckBox and a TextView. inflate creates the tree from the layout resource and passes its root
 * to bind. bind finds the three children by id in a fixed order, throwing on the first one
 * missing, before building the binding through the private constructor. The stored references
 * never change after construction.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewSystemKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView keyboardImg;

  /**
   * Typed as CheckBox, so its checked state can be read and set directly on this field.
   */
  @NonNull
  public final CheckBox systemCheckBox;

  @NonNull
  public final TextView systemTextView;

  private ViewSystemKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView keyboardImg, @NonNull CheckBox systemCheckBox,
      @NonNull TextView systemTextView) {
    this.rootView = rootView;
    this.keyboardImg = keyboardImg;
    this.systemCheckBox = systemCheckBox;
    this.systemTextView = systemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSystemKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSystemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always gets the layout root; parent must
    // be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_system_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSystemKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // failing view's id, keeping one throw site for all three checks.
    missingId: {
      id = R.id.keyboardImg;
      ImageView keyboardImg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardImg == null) {
        break missingId;
      }

      id = R.id.systemCheckBox;
      CheckBox systemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (systemCheckBox == null) {
        break missingId;
      }

      id = R.id.systemTextView;
      TextView systemTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ViewSystemKeyboardBinding((RelativeLayout) rootView, keyboardImg, systemCheckBox,
          systemTextView);
    }
    // The name comes from the resources of the view passed in, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
