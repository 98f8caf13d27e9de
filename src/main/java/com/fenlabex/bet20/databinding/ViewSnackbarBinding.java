/*
 * Binds the snackbar layout, whose RelativeLayout root carries an action text, an icon and a title
 * text. bind checks actionText and icon, reuses the root view itself as the public root field,
 * then checks titleText and passes everything to the private constructor. A missing child ends in
 * an exception that names its id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewSnackbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView icon;

  /**
   * This field holds the same object that getRoot returns. It comes from a cast of the bound view,
   * not from an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  private ViewSnackbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView icon, @NonNull RelativeLayout root, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.icon = icon;
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No id is assigned or searched for here, so this step can never cause the missing-id error.
      // A root that is not a RelativeLayout throws ClassCastException before titleText is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewSnackbarBinding((RelativeLayout) rootView, actionText, icon, root, titleText);
    }
    // id is R.id.actionText, R.id.icon or R.id.titleText, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
