/*
 * Binds a layout made of one EditText, exposed both as the root and as codeEditText, which are the
 * same object. inflate reads R.layout.code_edit_text, and bind checks and casts the root.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class CodeEditTextBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText codeEditText;

  private CodeEditTextBinding(@NonNull EditText rootView, @NonNull EditText codeEditText) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
  }

  @NonNull
  @Override
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.code_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeEditTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the code field, so no id lookup is made. A root of another type
    // makes this cast throw.
    EditText codeEditText = (EditText) rootView;

    return new CodeEditTextBinding((EditText) rootView, codeEditText);
  }
}
