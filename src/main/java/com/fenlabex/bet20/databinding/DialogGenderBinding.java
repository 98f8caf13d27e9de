/*
 * Binds the dialog_gender layout: a LinearLayout root with female and male choices (each a
 * ConstraintLayout, a RadioButton and a TextView), a plain no Button and a yes GreenButtonView.
 * inflate inflates the layout without attaching it, adds it to the parent only when asked, and
 * then calls bind. bind resolves all eight children by id and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class DialogGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched for from the root like every other field, so this binding does not tie the radio
   * button or label to this container; only the ids must be present somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout femaleLayout;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final TextView femaleTextView;

  @NonNull
  public final ConstraintLayout maleLayout;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final TextView maleTextView;

  /**
   * The two buttons have different types, and the layout must declare matching classes at these
   * ids or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final Button noButton;

  @NonNull
  public final GreenButtonView yesButton;

  private DialogGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout femaleLayout, @NonNull RadioButton femaleRadioButton,
      @NonNull TextView femaleTextView, @NonNull ConstraintLayout maleLayout,
      @NonNull RadioButton maleRadioButton, @NonNull TextView maleTextView, @NonNull Button noButton,
      @NonNull GreenButtonView yesButton) {
    this.rootView = rootView;
    this.femaleLayout = femaleLayout;
    this.femaleRadioButton = femaleRadioButton;
    this.femaleTextView = femaleTextView;
    this.maleLayout = maleLayout;
    this.maleRadioButton = maleRadioButton;
    this.maleTextView = maleTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the new root rather than the parent; the parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, from femaleLayout through yesButton, and id always names the view
    // being checked, so on a miss it holds the first absent id.
    missingId: {
      id = R.id.femaleLayout;
      ConstraintLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.femaleTextView;
      TextView femaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (femaleTextView == null) {
        break missingId;
      }

      id = R.id.maleLayout;
      ConstraintLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.maleTextView;
      TextView maleTextView = ViewBindings.findChildViewById(rootView, id);
      if (maleTextView == null) {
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

      // The root is not checked before this cast; a layout whose root is not a LinearLayout fails
      // here with ClassCastException after all eight lookups succeed.
      return new DialogGenderBinding((LinearLayout) rootView, femaleLayout, femaleRadioButton,
          femaleTextView, maleLayout, maleRadioButton, maleTextView, noButton, yesButton);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
