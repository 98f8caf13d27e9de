/*
 * Binds the bet limits registration item: a constraint layout with an included input field, a
 * border view and three text views. bind looks up five children in a fixed order. The first is an
 * included layout whose root is handed to ViewInputFieldWithGrayHintBinding.bind, so callers reach
 * its inner views through betLimitsAmountView. Any absent child stops binding with an exception
 * naming that id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemBetLimitsRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's own binding object rather than a plain view. It is built from the
   * view found under this id.
   */
  @NonNull
  public final ViewInputFieldWithGrayHintBinding betLimitsAmountView;

  /**
   * Assigned without a narrower type, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View borderAroundLimitType;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final TextView limitTypeLabel;

  @NonNull
  public final TextView limitTypeValue;

  private ItemBetLimitsRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewInputFieldWithGrayHintBinding betLimitsAmountView,
      @NonNull View borderAroundLimitType, @NonNull TextView inputError,
      @NonNull TextView limitTypeLabel, @NonNull TextView limitTypeValue) {
    this.rootView = rootView;
    this.betLimitsAmountView = betLimitsAmountView;
    this.borderAroundLimitType = borderAroundLimitType;
    this.inputError = inputError;
    this.limitTypeLabel = limitTypeLabel;
    this.limitTypeValue = limitTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetLimitsRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetLimitsRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. The view is added afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bet_limits_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetLimitsRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betLimitsAmountView;
      // Kept as a plain View first, so the null check runs before the nested binding is built from
      // it.
      View betLimitsAmountView = ViewBindings.findChildViewById(rootView, id);
      if (betLimitsAmountView == null) {
        break missingId;
      }
      // Builds the nested binding as soon as its root is found, before the remaining lookups.
      // Anything that call throws propagates out of this method unchanged.
      ViewInputFieldWithGrayHintBinding betLimitsAmountView_binding = ViewInputFieldWithGrayHintBinding.bind(betLimitsAmountView);

      id = R.id.borderAroundLimitType;
      View borderAroundLimitType = ViewBindings.findChildViewById(rootView, id);
      if (borderAroundLimitType == null) {
        break missingId;
      }

      id = R.id.inputError;
      TextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.limitTypeLabel;
      TextView limitTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeLabel == null) {
        break missingId;
      }

      id = R.id.limitTypeValue;
      TextView limitTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeValue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The nested binding takes the place of the
      // raw view in the constructor.
      return new ItemBetLimitsRegistrationBinding((ConstraintLayout) rootView,
          betLimitsAmountView_binding, borderAroundLimitType, inputError, limitTypeLabel,
          limitTypeValue);
    }
    // id still holds the lookup that failed. For example, it is R.id.inputError when the border
    // was found but the error text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
