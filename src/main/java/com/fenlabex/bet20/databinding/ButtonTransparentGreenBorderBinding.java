/*
 * Binds a layout that is a single AppCompatButton. The root is exposed both through getRoot and as
 * requestToChangeDataButton, so both fields are one and the same view. inflate builds it from
 * R.layout.button_transparent_green_border, and bind does the checks.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlabex.bet20.R;

public final class ButtonTransparentGreenBorderBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton requestToChangeDataButton;

  private ButtonTransparentGreenBorderBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton requestToChangeDataButton) {
    this.rootView = rootView;
    this.requestToChangeDataButton = requestToChangeDataButton;
  }

  @NonNull
  @Override
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTransparentGreenBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonTransparentGreenBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked. attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.button_transparent_green_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTransparentGreenBorderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the button is the root. The root must be an AppCompatButton,
    // or this cast throws ClassCastException.
    AppCompatButton requestToChangeDataButton = (AppCompatButton) rootView;

    return new ButtonTransparentGreenBorderBinding((AppCompatButton) rootView,
        requestToChangeDataButton);
  }
}
