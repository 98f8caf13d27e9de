/*
 * Binds the player control layout, giving typed access to three ImageViews under a
 * ConstraintLayout root. inflate builds R.layout.custom_exoplayer_controller. bind then looks up
 * fullScreen, play and volumeOn in turn and fails on the first absent one, so a returned binding
 * always holds all three.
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

import com.fenlabex.bet20.R;

public final class CustomExoplayerControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView volumeOn;

  private CustomExoplayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullScreen, @NonNull ImageView play, @NonNull ImageView volumeOn) {
    this.rootView = rootView;
    this.fullScreen = fullScreen;
    this.play = play;
    this.volumeOn = volumeOn;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_exoplayer_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoplayerControllerBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so when a lookup fails and the block is left, it names the
    // missing view.
    int id;
    // Each break skips the return and jumps to the throw below. For example, if play is absent, id
    // is R.id.play, volumeOn is never searched, and the message names play.
    missingId: {
      id = R.id.fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.volumeOn;
      ImageView volumeOn = ViewBindings.findChildViewById(rootView, id);
      if (volumeOn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new CustomExoplayerControllerBinding((ConstraintLayout) rootView, fullScreen, play,
          volumeOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
