/*
 * Binds the layout_animated_action_button layout, whose FrameLayout root must contain image,
 * imageHolder, textView, viewGradient, viewGradientHolder and viewMask children. bind reaches each
 * child through ViewLookup.findChildViewById. On the first lookup that returns null, it throws a
 * NullPointerException naming that id. Only the root is exposed, twice: as rootView and as
 * rootAlias, which point to the same FrameLayout.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tonybet.R;

public final class LayoutAnimatedActionButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, set in bind from the cast of the bound root.
   */
  @NonNull
  public final FrameLayout rootAlias;

  public LayoutAnimatedActionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimatedActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimatedActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_animated_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimatedActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before missing children are checked.
      FrameLayout rootAlias = (FrameLayout) rootView;

      ImageView image = (ImageView) views.ViewLookup.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      FrameLayout imageHolder = (FrameLayout) views.ViewLookup.findChildViewById(rootView, R.id.imageHolder);
      if (imageHolder == null) {
        id = R.id.imageHolder;
        break missingId;
      }

      TextView textView = (TextView) views.ViewLookup.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      // viewGradient and viewMask are fetched as plain View with no cast, so any view type with
      // those ids passes; only their absence is an error.
      View viewGradient = views.ViewLookup.findChildViewById(rootView, R.id.viewGradient);
      if (viewGradient == null) {
        id = R.id.viewGradient;
        break missingId;
      }

      FrameLayout viewGradientHolder = (FrameLayout) views.ViewLookup.findChildViewById(rootView, R.id.viewGradientHolder);
      if (viewGradientHolder == null) {
        id = R.id.viewGradientHolder;
        break missingId;
      }

      View viewMask = views.ViewLookup.findChildViewById(rootView, R.id.viewMask);
      if (viewMask == null) {
        id = R.id.viewMask;
        break missingId;
      }

      // All six children were found, but none are stored, so these checks only confirm the
      // layout's shape at bind time.
      return new LayoutAnimatedActionButtonBinding((FrameLayout) rootView, rootAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
