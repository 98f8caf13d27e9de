/*
 * Gives typed access to the email sign-in layout: a LinearLayout root holding one ImageView and
 * one TextView, each kept in a final field. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind checks that both children exist before building the
 * object, so a built instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewAuthEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authIconEmail;

  @NonNull
  public final TextView textViewEmail;

  private ViewAuthEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView authIconEmail,
      @NonNull TextView textViewEmail) {
    this.rootView = rootView;
    this.authIconEmail = authIconEmail;
    this.textViewEmail = textViewEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but the
    // root is not attached there, so root stays the inflated view rather than the parent. With
    // attachToParent true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_auth_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authIconEmail;
      ImageView authIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (authIconEmail == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      return new ViewAuthEmailBinding((LinearLayout) rootView, authIconEmail, textViewEmail);
    }
    // Example: if authIconEmail is found but textViewEmail is not, id still holds
    // R.id.textViewEmail, and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
