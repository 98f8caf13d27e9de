/*
 * Holds typed references to the views of the item_registration_password layout: two text-input
 * fields with their containers and four TextViews, all under a LinearLayout root. Callers either
 * inflate the layout through one of the two inflate overloads or pass an inflated view to bind.
 * Both paths end in bind, which looks up each child by id in a fixed order and builds the object
 * only once every lookup has succeeded. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the views of one inflated tree.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenlabex.bet20.R;

/**
 * Implements ViewBinding, so getRoot hands back the LinearLayout at the top of the inflated tree.
 */
public final class ItemRegistrationPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstMust;

  @NonNull
  public final TextView fourthMust;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputContainer;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root itself instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final TextInputLayout repeatPasswordInputContainer;

  @NonNull
  public final TextView secondMust;

  @NonNull
  public final TextView thirdMust;

  private ItemRegistrationPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstMust, @NonNull TextView fourthMust,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordInputContainer, @NonNull LinearLayout passwordView,
      @NonNull TextInputEditText repeatPasswordEditText,
      @NonNull TextInputLayout repeatPasswordInputContainer, @NonNull TextView secondMust,
      @NonNull TextView thirdMust) {
    this.rootView = rootView;
    this.firstMust = firstMust;
    this.fourthMust = fourthMust;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordInputContainer = newPasswordInputContainer;
    this.passwordView = passwordView;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordInputContainer = repeatPasswordInputContainer;
    this.secondMust = secondMust;
    this.thirdMust = thirdMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach fixed to false, so the inflater can build layout params
    // from it while the view is added by hand afterwards. When attachToParent is true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_registration_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationPasswordBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup jump past the return with id still holding the id
    // being searched, so the message below names the first missing view in lookup order.
    missingId: {
      id = R.id.firstMust;
      TextView firstMust = ViewBindings.findChildViewById(rootView, id);
      if (firstMust == null) {
        break missingId;
      }

      id = R.id.fourthMust;
      TextView fourthMust = ViewBindings.findChildViewById(rootView, id);
      if (fourthMust == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordInputContainer;
      TextInputLayout newPasswordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputContainer == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this view; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout passwordView = (LinearLayout) rootView;

      id = R.id.repeatPasswordEditText;
      TextInputEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInputContainer;
      TextInputLayout repeatPasswordInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInputContainer == null) {
        break missingId;
      }

      id = R.id.secondMust;
      TextView secondMust = ViewBindings.findChildViewById(rootView, id);
      if (secondMust == null) {
        break missingId;
      }

      id = R.id.thirdMust;
      TextView thirdMust = ViewBindings.findChildViewById(rootView, id);
      if (thirdMust == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemRegistrationPasswordBinding((LinearLayout) rootView, firstMust, fourthMust,
          newPasswordEditText, newPasswordInputContainer, passwordView, repeatPasswordEditText,
          repeatPasswordInputContainer, secondMust, thirdMust);
    }
    // Example: if repeatPasswordEditText is absent, the first four lookups succeed, id is set to
    // its id, the lookup returns null, and the break lands here, so getResourceName gives that
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
