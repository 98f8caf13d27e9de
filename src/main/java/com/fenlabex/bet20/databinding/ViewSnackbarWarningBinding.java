/*
 * Binds the warning snackbar layout, a LinearLayout root with an icon and a title text. bind finds
 * the icon, exposes the root itself as the public root field, finds the title, and then creates
 * the binding through the private constructor. The first missing child triggers an exception that
 * names its id.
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

public final class ViewSnackbarWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same view as rootView, made public and filled by a cast in bind instead of by an
   * id search.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  private ViewSnackbarWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout root, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_snackbar_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No id is involved here. If the root is not a LinearLayout, ClassCastException is raised
      // after the icon lookup and before the titleText lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewSnackbarWarningBinding((LinearLayout) rootView, icon, root, titleText);
    }
    // The message uses the resource name of the icon or title id, whichever lookup came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
