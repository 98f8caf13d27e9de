/*
 * Binds the activity_video_integration layout: a ConstraintLayout root holding a VideoView, an
 * ExoPlayer PlayerView, a ProgressBar and a FrameLayout. inflate expands the layout without
 * attaching it, adds it to the parent only on request, then calls bind. bind finds the four
 * children in turn and either builds the holder or throws, naming the first id it could not find.
 * Callers read the public final fields, and getRoot returns the layout root.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenlabex.bet20.R;

public final class ActivityVideoIntegrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView noInternetHolder;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout topSnackHolder;

  private ActivityVideoIntegrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView noInternetHolder, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout topSnackHolder) {
    this.rootView = rootView;
    this.noInternetHolder = noInternetHolder;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.topSnackHolder = topSnackHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_video_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIntegrationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups decides only which id is reported. If both playerView and progressBar
    // are missing, the error names playerView, since the block exits at the first null.
    missingId: {
      id = R.id.noInternetHolder;
      VideoView noInternetHolder = ViewBindings.findChildViewById(rootView, id);
      if (noInternetHolder == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topSnackHolder;
      FrameLayout topSnackHolder = ViewBindings.findChildViewById(rootView, id);
      if (topSnackHolder == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, when the layout root is not a
      // ConstraintLayout.
      return new ActivityVideoIntegrationBinding((ConstraintLayout) rootView, noInternetHolder,
          playerView, progressBar, topSnackHolder);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
