/*
 * Binds the progress button layout: a ConstraintLayout root holding a cross background view, a
 * cross image, an outer circular view and a Material CircularProgressIndicator. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the four children by ID in
 * that order and either returns a binding with all four set or throws, naming the first absent
 * child.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenlabex.bet20.R;

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * crossBackground and outerCircular are bound as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View crossBackground;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final View outerCircular;

  /**
   * The lookup result is assigned to this type, so a view of another type under progressBar fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  private ViewProgressButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View crossBackground, @NonNull ImageView crossImage, @NonNull View outerCircular,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.crossBackground = crossBackground;
    this.crossImage = crossImage;
    this.outerCircular = outerCircular;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching is done
    // below by hand. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and its ID is reported.
    int id;
    // Each failed lookup breaks out with id holding that child's ID. For example, if only
    // outerCircular is missing, the first two lookups succeed and the message names outerCircular.
    missingId: {
      id = R.id.crossBackground;
      View crossBackground = ViewBindings.findChildViewById(rootView, id);
      if (crossBackground == null) {
        break missingId;
      }

      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.outerCircular;
      View outerCircular = ViewBindings.findChildViewById(rootView, id);
      if (outerCircular == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups, so a root of the wrong
      // type throws ClassCastException here.
      return new ViewProgressButtonBinding((ConstraintLayout) rootView, crossBackground, crossImage,
          outerCircular, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
