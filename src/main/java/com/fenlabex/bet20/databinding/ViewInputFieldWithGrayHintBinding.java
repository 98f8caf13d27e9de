/*
 * Binds the view_input_field_with_gray_hint layout, a LinearLayout root holding a
 * TextInputEditText and a TextInputLayout, to typed fields. inflate builds the tree and calls
 * bind. bind finds both children by id, input first and then inputLayout, and throws naming the
 * first one that is absent.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;

public final class ViewInputFieldWithGrayHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  private ViewInputFieldWithGrayHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputFieldWithGrayHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputFieldWithGrayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. The parent, if any, only
    // shapes layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.view_input_field_with_gray_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputFieldWithGrayHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // If input is missing, the inputLayout check never runs, so the message names input even
      // when both are absent.
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of any other type
      // throws ClassCastException here.
      return new ViewInputFieldWithGrayHintBinding((LinearLayout) rootView, input, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
