/*
 * Gives typed access to the ten required child views of the field_user_info layout. These are a
 * Material TextInputLayout with its TextInputEditText, the hint, upper hint and error labels, a
 * plain text label and its holder, an action holder, an input holder and a spacer. Instances come
 * from bind, either directly or after one of the inflate overloads, and bind succeeds only when
 * every id resolves. The first absent id, in the order the lookups run, stops the search and is
 * reported by resource name in a NullPointerException.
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

public final class FieldUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionHolder;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final FrameLayout inputHolder;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Looked up from the binding root on its own, not through inputLayout, so it needs its own id in
   * the layout.
   */
  @NonNull
  public final TextInputEditText inputText;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textHolder;

  @NonNull
  public final TextView upperHint;

  private FieldUserInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionHolder,
      @NonNull TextView hint, @NonNull TextView inputError, @NonNull FrameLayout inputHolder,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputText,
      @NonNull View spacer, @NonNull TextView text, @NonNull LinearLayout textHolder,
      @NonNull TextView upperHint) {
    this.rootView = rootView;
    this.actionHolder = actionHolder;
    this.hint = hint;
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
  public static FieldUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.field_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and the block is left at the first failure. If both hint
      // and inputError were absent, only hint would be reported.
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
      // The assignment to a View cannot fail on type, unlike the typed lookups around it, where a
      // mismatched class throws ClassCastException.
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

      // The cast assumes a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new FieldUserInfoBinding((LinearLayout) rootView, actionHolder, hint, inputError,
          inputHolder, inputLayout, inputText, spacer, text, textHolder, upperHint);
    }
    // Only reached by break, and id then holds the lookup that returned null; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
