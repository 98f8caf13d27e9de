/*
 * Holds typed references to the id-bearing children of the view_input_field layout, which sits
 * under a LinearLayout root. Callers get an instance either from an inflate overload, which
 * inflates the layout and calls bind, or from bind on a root they already have. bind looks up each
 * child by id in a fixed order and builds the binding only if all are found; otherwise it throws
 * an exception naming the first missing id. The fields are final, so the references stay fixed for
 * the life of the binding.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;

public final class ViewInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionHolder;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView inputDetails;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final FrameLayout inputHolder;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputText;

  /**
   * Typed as plain View, so any view class under R.id.spacer satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textHolder;

  @NonNull
  public final TextView upperHint;

  /**
   * Private. Every child argument has already been null-checked by bind, and the root is the view
   * bind received, cast to LinearLayout.
   */
  private ViewInputFieldBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionHolder, @NonNull TextView hint, @NonNull TextView inputDetails,
      @NonNull TextView inputError, @NonNull FrameLayout inputHolder,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputText,
      @NonNull View spacer, @NonNull TextView text, @NonNull LinearLayout textHolder,
      @NonNull TextView upperHint) {
    this.rootView = rootView;
    this.actionHolder = actionHolder;
    this.hint = hint;
    this.inputDetails = inputDetails;
    this.inputError = inputError;
    this.inputHolder = inputHolder;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.spacer = spacer;
    this.text = text;
    this.textHolder = textHolder;
    this.upperHint = upperHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes have no parent to build layout
    // params from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root rather than the parent;
    // otherwise bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_input_field, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this order. If both hint and inputText are missing, id holds R.id.hint
      // at the break, so the error names hint.
      id = R.id.actionHolder;
      FrameLayout actionHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionHolder == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.inputDetails;
      TextView inputDetails = ViewBindings.findChildViewById(rootView, id);
      if (inputDetails == null) {
        break missingId;
      }

      id = R.id.inputError;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.inputHolder;
      FrameLayout inputHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // TextInputLayout and its TextInputEditText are bound as separate fields and both must
      // exist. Each result is cast to its declared type, so a mismatch throws ClassCastException.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textHolder;
      LinearLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.upperHint;
      TextView upperHint = ViewBindings.findChildViewById(rootView, id);
      if (upperHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of the wrong type
      // is reported only after every child was found.
      return new ViewInputFieldBinding((LinearLayout) rootView, actionHolder, hint, inputDetails,
          inputError, inputHolder, inputLayout, inputText, spacer, text, textHolder, upperHint);
    }
    // The resource name has the form package:type/entry, which makes the id in the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
