/*
 * Gives typed access to the update notice layout: a Lottie animation view, a frame for the update
 * icon and two text views, all under a ConstraintLayout root. inflate creates the layout and
 * passes it to bind. bind finds the four children in order and either throws a
 * NullPointerException naming the first missing id or returns a holder whose fields never change
 * afterwards.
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

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;

public final class ItemOfUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lottie's animation view. The holder only finds it and does not load or start any animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout imageViewNeedUpdateIcon;

  @NonNull
  public final TextView textViewAvailableUpdate;

  @NonNull
  public final TextView textViewNewVersion;

  private ItemOfUpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull FrameLayout imageViewNeedUpdateIcon, @NonNull TextView textViewAvailableUpdate,
      @NonNull TextView textViewNewVersion) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageViewNeedUpdateIcon = imageViewNeedUpdateIcon;
    this.textViewAvailableUpdate = textViewAvailableUpdate;
    this.textViewNewVersion = textViewNewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout root. Attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfUpdateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break out of this block skips the return and leaves id set to the view that was not found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageViewNeedUpdateIcon;
      FrameLayout imageViewNeedUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNeedUpdateIcon == null) {
        break missingId;
      }

      id = R.id.textViewAvailableUpdate;
      TextView textViewAvailableUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableUpdate == null) {
        break missingId;
      }

      id = R.id.textViewNewVersion;
      TextView textViewNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewVersion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ItemOfUpdateLayoutBinding((ConstraintLayout) rootView, animationView,
          imageViewNeedUpdateIcon, textViewAvailableUpdate, textViewNewVersion);
    }
    // For example, a missing textViewNewVersion gives a message ending in :id/textViewNewVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
