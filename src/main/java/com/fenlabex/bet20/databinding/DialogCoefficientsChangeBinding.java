/*
 * Binds the coefficient-change dialog layout. Under a LinearLayout root it holds three option
 * rows, always, higher and never, each made of a ConstraintLayout, a RadioButton and a TextView.
 * It also holds a plain no Button and a GreenButtonView yes button. inflate builds
 * R.layout.dialog_coefficients_change and passes the root to bind, which looks up all eleven
 * children by id. This class only holds references; it sets no check state and no listeners, so
 * which radio button is selected is entirely up to callers.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class DialogCoefficientsChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three option rows. Each row exposes its layout, RadioButton and TextView as separate
   * fields, so callers need no further lookups inside a row.
   */
  @NonNull
  public final ConstraintLayout alwaysLayout;

  @NonNull
  public final RadioButton alwaysRadioButton;

  @NonNull
  public final TextView alwaysTextView;

  @NonNull
  public final ConstraintLayout higherLayout;

  @NonNull
  public final RadioButton higherRadioButton;

  @NonNull
  public final TextView higherTextView;

  @NonNull
  public final ConstraintLayout neverLayout;

  @NonNull
  public final RadioButton neverRadioButton;

  @NonNull
  public final TextView neverTextView;

  /**
   * The two buttons differ in type: noButton is a platform Button, while yesButton is a
   * GreenButtonView.
   */
  @NonNull
  public final Button noButton;

  @NonNull
  public final GreenButtonView yesButton;

  private DialogCoefficientsChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout alwaysLayout, @NonNull RadioButton alwaysRadioButton,
      @NonNull TextView alwaysTextView, @NonNull ConstraintLayout higherLayout,
      @NonNull RadioButton higherRadioButton, @NonNull TextView higherTextView,
      @NonNull ConstraintLayout neverLayout, @NonNull RadioButton neverRadioButton,
      @NonNull TextView neverTextView, @NonNull Button noButton,
      @NonNull GreenButtonView yesButton) {
    this.rootView = rootView;
    this.alwaysLayout = alwaysLayout;
    this.alwaysRadioButton = alwaysRadioButton;
    this.alwaysTextView = alwaysTextView;
    this.higherLayout = higherLayout;
    this.higherRadioButton = higherRadioButton;
    this.higherTextView = higherTextView;
    this.neverLayout = neverLayout;
    this.neverRadioButton = neverRadioButton;
    this.neverTextView = neverTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoefficientsChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoefficientsChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_coefficients_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoefficientsChangeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw can name it.
    int id;
    // The eleven lookups run row by row, then noButton and yesButton, and any null breaks out at
    // once. If higherRadioButton is missing, the message names it and the six later ids are never
    // searched.
    missingId: {
      id = R.id.alwaysLayout;
      ConstraintLayout alwaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (alwaysLayout == null) {
        break missingId;
      }

      id = R.id.alwaysRadioButton;
      RadioButton alwaysRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (alwaysRadioButton == null) {
        break missingId;
      }

      id = R.id.alwaysTextView;
      TextView alwaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (alwaysTextView == null) {
        break missingId;
      }

      id = R.id.higherLayout;
      ConstraintLayout higherLayout = ViewBindings.findChildViewById(rootView, id);
      if (higherLayout == null) {
        break missingId;
      }

      id = R.id.higherRadioButton;
      RadioButton higherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (higherRadioButton == null) {
        break missingId;
      }

      id = R.id.higherTextView;
      TextView higherTextView = ViewBindings.findChildViewById(rootView, id);
      if (higherTextView == null) {
        break missingId;
      }

      id = R.id.neverLayout;
      ConstraintLayout neverLayout = ViewBindings.findChildViewById(rootView, id);
      if (neverLayout == null) {
        break missingId;
      }

      id = R.id.neverRadioButton;
      RadioButton neverRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (neverRadioButton == null) {
        break missingId;
      }

      id = R.id.neverTextView;
      TextView neverTextView = ViewBindings.findChildViewById(rootView, id);
      if (neverTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      GreenButtonView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root must be a LinearLayout for this
      // cast.
      return new DialogCoefficientsChangeBinding((LinearLayout) rootView, alwaysLayout,
          alwaysRadioButton, alwaysTextView, higherLayout, higherRadioButton, higherTextView,
          neverLayout, neverRadioButton, neverTextView, noButton, yesButton);
    }
    // Converts the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
