/*
 * Binds the PIN entry layout, a ConstraintLayout root that holds nineteen views found by ID. These
 * are a biometric button, four entry indicators, an erase button, a header, an indicators
 * container, a last-try text and ten digit keys. The two inflate overloads inflate the layout and
 * hand its root to bind, which looks up each child in a fixed order. bind either builds the
 * binding or throws, naming the first child it could not find. Every field is final and set once
 * in the private constructor, so a returned binding holds no null view.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView biometricButton;

  /**
   * The fields enterIndicator1 to enterIndicator4 are bound from the IDs enter_indicator_1 to
   * enter_indicator_4. The field names drop the underscores the IDs use.
   */
  @NonNull
  public final ImageView enterIndicator1;

  @NonNull
  public final ImageView enterIndicator2;

  @NonNull
  public final ImageView enterIndicator3;

  @NonNull
  public final ImageView enterIndicator4;

  @NonNull
  public final ImageView eraseButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final TextView lastTryText;

  /**
   * The fields number0 to number9 are plain TextViews bound to the IDs number0 to number9. If any
   * one is absent, bind throws, so the layout must keep all ten.
   */
  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  /**
   * This is not a separate child: bind fills it with the root itself, so pinHolder and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pinHolder;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The references are stored as
   * given, without further checks.
   */
  private ViewPinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView biometricButton,
      @NonNull ImageView enterIndicator1, @NonNull ImageView enterIndicator2,
      @NonNull ImageView enterIndicator3, @NonNull ImageView enterIndicator4,
      @NonNull ImageView eraseButton, @NonNull TextView header,
      @NonNull LinearLayout indicatorsContainer, @NonNull TextView lastTryText,
      @NonNull TextView number0, @NonNull TextView number1, @NonNull TextView number2,
      @NonNull TextView number3, @NonNull TextView number4, @NonNull TextView number5,
      @NonNull TextView number6, @NonNull TextView number7, @NonNull TextView number8,
      @NonNull TextView number9, @NonNull ConstraintLayout pinHolder) {
    this.rootView = rootView;
    this.biometricButton = biometricButton;
    this.enterIndicator1 = enterIndicator1;
    this.enterIndicator2 = enterIndicator2;
    this.enterIndicator3 = enterIndicator3;
    this.enterIndicator4 = enterIndicator4;
    this.eraseButton = eraseButton;
    this.header = header;
    this.indicatorsContainer = indicatorsContainer;
    this.lastTryText = lastTryText;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.pinHolder = pinHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and attaching happens
    // below by hand. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these IDs, whether it comes from inflate or from an
   * existing hierarchy. The root must be a ConstraintLayout or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ViewPinBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its ID is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried. Only a
    // full pass through all nineteen lookups reaches the return.
    missingId: {
      id = R.id.biometricButton;
      ImageView biometricButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      id = R.id.enter_indicator_1;
      ImageView enterIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (enterIndicator1 == null) {
        break missingId;
      }

      id = R.id.enter_indicator_2;
      ImageView enterIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (enterIndicator2 == null) {
        break missingId;
      }

      id = R.id.enter_indicator_3;
      ImageView enterIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (enterIndicator3 == null) {
        break missingId;
      }

      id = R.id.enter_indicator_4;
      ImageView enterIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (enterIndicator4 == null) {
        break missingId;
      }

      id = R.id.erase_button;
      ImageView eraseButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      // Worked case: if lastTryText is absent, the eight lookups above it succeed and id is left
      // at R.id.lastTryText. The message then ends with that ID's resource name, even if later
      // views are also absent.
      id = R.id.lastTryText;
      TextView lastTryText = ViewBindings.findChildViewById(rootView, id);
      if (lastTryText == null) {
        break missingId;
      }

      id = R.id.number0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      // Taken from the root rather than from a lookup, so it cannot trigger the missing-view
      // exception.
      ConstraintLayout pinHolder = (ConstraintLayout) rootView;

      return new ViewPinBinding((ConstraintLayout) rootView, biometricButton, enterIndicator1,
          enterIndicator2, enterIndicator3, enterIndicator4, eraseButton, header,
          indicatorsContainer, lastTryText, number0, number1, number2, number3, number4, number5,
          number6, number7, number8, number9, pinHolder);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message says which
    // view is absent. This point is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
