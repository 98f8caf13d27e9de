/*
 * Holds direct references to the two children of the eparaksts sign-in layout, an icon and a
 * label, beneath a LinearLayout root. Callers get an instance from either inflate overload, or by
 * passing an already inflated view to bind. Every path ends in bind, the only place the private
 * constructor runs, so the fields are set once and never change.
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

public final class ViewAuthEparakstsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authIconEparakst;

  @NonNull
  public final TextView textViewEparaksts;

  private ViewAuthEparakstsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authIconEparakst, @NonNull TextView textViewEparaksts) {
    this.rootView = rootView;
    this.authIconEparakst = authIconEparakst;
    this.textViewEparaksts = textViewEparaksts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthEparakstsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root's layout attributes get no
    // LayoutParams from a container, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthEparakstsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auth_eparaksts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthEparakstsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authIconEparakst;
      // Lookups run in field order, so when both views are absent the exception reports
      // authIconEparakst.
      ImageView authIconEparakst = ViewBindings.findChildViewById(rootView, id);
      if (authIconEparakst == null) {
        break missingId;
      }

      id = R.id.textViewEparaksts;
      TextView textViewEparaksts = ViewBindings.findChildViewById(rootView, id);
      if (textViewEparaksts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // children were found.
      return new ViewAuthEparakstsBinding((LinearLayout) rootView, authIconEparakst,
          textViewEparaksts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
