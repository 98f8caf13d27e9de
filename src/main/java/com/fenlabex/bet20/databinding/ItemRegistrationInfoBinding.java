/*
 * Holds the views of the item_registration_info layout: a ConstraintLayout root with two
 * FrameLayout holders and three TextViews. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds all five children by id in a fixed order and builds the instance only
 * when all are present. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemRegistrationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonPrivatePolicy;

  @NonNull
  public final FrameLayout buttonTermsCondition;

  @NonNull
  public final TextView registrationInfo;

  @NonNull
  public final TextView textViewPolicy;

  @NonNull
  public final TextView textViewTerms;

  private ItemRegistrationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonPrivatePolicy, @NonNull FrameLayout buttonTermsCondition,
      @NonNull TextView registrationInfo, @NonNull TextView textViewPolicy,
      @NonNull TextView textViewTerms) {
    this.rootView = rootView;
    this.buttonPrivatePolicy = buttonPrivatePolicy;
    this.buttonTermsCondition = buttonTermsCondition;
    this.registrationInfo = registrationInfo;
    this.textViewPolicy = textViewPolicy;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attachToRoot stays false. With
    // attachToParent true, the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_registration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Each lookup sets id before testing for null, so the earliest missing child is reported. If
      // buttonPrivatePolicy is found but buttonTermsCondition is not, the error names
      // buttonTermsCondition, and the three TextViews are never searched.
      FrameLayout buttonPrivatePolicy = ViewBindings.findChildViewById(rootView, id = R.id.buttonPrivatePolicy);
      if (buttonPrivatePolicy == null) {
        break missingId;
      }

      FrameLayout buttonTermsCondition = ViewBindings.findChildViewById(rootView, id = R.id.buttonTermsCondition);
      if (buttonTermsCondition == null) {
        break missingId;
      }

      TextView registrationInfo = ViewBindings.findChildViewById(rootView, id = R.id.registrationInfo);
      if (registrationInfo == null) {
        break missingId;
      }

      TextView textViewPolicy = ViewBindings.findChildViewById(rootView, id = R.id.textViewPolicy);
      if (textViewPolicy == null) {
        break missingId;
      }

      // textViewTerms is the last lookup. Reaching the constructor below means all five children
      // were found non-null.
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id = R.id.textViewTerms);
      if (textViewTerms == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new ItemRegistrationInfoBinding((ConstraintLayout) rootView, buttonPrivatePolicy,
          buttonTermsCondition, registrationInfo, textViewPolicy, textViewTerms);
    }
    // id holds the value from the lookup that returned null. getResourceName converts it to the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
