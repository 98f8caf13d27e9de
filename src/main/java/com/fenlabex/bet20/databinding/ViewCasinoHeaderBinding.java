/*
 * Binds view_casino_header: a FrameLayout root exposed both as rootView and as holder, containing
 * the TextViews headerText and viewAllText. bind finds the two text views by id and reuses the
 * root for holder. Building the binding therefore never searches for holder.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewCasinoHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final TextView viewAllText;

  private ViewCasinoHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull FrameLayout holder, @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.holder = holder;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_casino_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing headerText is reported before the root
      // type is checked, but a root that is not a FrameLayout throws ClassCastException before
      // viewAllText is looked up.
      FrameLayout holder = (FrameLayout) rootView;

      id = R.id.viewAllText;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // Example: with headerText present and viewAllText absent, id was set to R.id.viewAllText
      // before the break, so the message names viewAllText.
      return new ViewCasinoHeaderBinding((FrameLayout) rootView, headerText, holder, viewAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
