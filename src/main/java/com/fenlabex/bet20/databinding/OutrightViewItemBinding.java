/*
 * Binds the outright_view_item layout, whose root is a ConstraintLayout, to typed references for
 * two text views, a Lottie animation view and a guideline. inflate creates the tree and delegates
 * to bind. bind looks up each child by id in turn and throws, naming the first one it cannot find.
 * The private constructor only stores what bind resolved.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;

public final class OutrightViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionOutright;

  @NonNull
  public final LottieAnimationView errorImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleOutright;

  private OutrightViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionOutright, @NonNull LottieAnimationView errorImage,
      @NonNull Guideline guideline, @NonNull TextView titleOutright) {
    this.rootView = rootView;
    this.descriptionOutright = descriptionOutright;
    this.errorImage = errorImage;
    this.guideline = guideline;
    this.titleOutright = titleOutright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutrightViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutrightViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the layout's own root, which
    // bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.outright_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutrightViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the error path; reaching the return means all four children
    // were found.
    missingId: {
      id = R.id.descriptionOutright;
      TextView descriptionOutright = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOutright == null) {
        break missingId;
      }

      id = R.id.errorImage;
      LottieAnimationView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline is looked up like the visible children, so if no element in the layout
      // carries this id, the binding fails the same way.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.titleOutright;
      TextView titleOutright = ViewBindings.findChildViewById(rootView, id);
      if (titleOutright == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new OutrightViewItemBinding((ConstraintLayout) rootView, descriptionOutright,
          errorImage, guideline, titleOutright);
    }
    // id still holds the failed lookup's id, for example R.id.guideline when the first two were
    // found. getResourceName renders it as a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
