/*
 * Binds the fragment_live_video layout: a player view, a video view, a progress bar, a text view,
 * an outline view, a card container, and a nested binding for an included layout. inflate builds
 * the tree and passes it to bind, which looks up the seven children in order. signInUp is found as
 * a plain view and wrapped by LayoutSignInUpVideoStreamBinding.bind before the last lookup. A
 * binding is returned only when every child exists; otherwise a NullPointerException names the
 * first missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenlabex.bet20.R;

public final class FragmentLiveVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView noInternetHolder;

  @NonNull
  public final TextView noInternetText;

  /**
   * Held as a plain View, so any view type under R.id.outlinePlayer satisfies the lookup.
   */
  @NonNull
  public final View outlinePlayer;

  /**
   * This is ExoPlayer's PlayerView; the binding only holds it and does not attach a player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBarVideo;

  /**
   * A nested binding built from the child found under R.id.signInUp, rather than the child view
   * itself.
   */
  @NonNull
  public final LayoutSignInUpVideoStreamBinding signInUp;

  @NonNull
  public final CardView videoPlayerContainer;

  private FragmentLiveVideoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView noInternetHolder, @NonNull TextView noInternetText,
      @NonNull View outlinePlayer, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBarVideo, @NonNull LayoutSignInUpVideoStreamBinding signInUp,
      @NonNull CardView videoPlayerContainer) {
    this.rootView = rootView;
    this.noInternetHolder = noInternetHolder;
    this.noInternetText = noInternetText;
    this.outlinePlayer = outlinePlayer;
    this.playerView = playerView;
    this.progressBarVideo = progressBarVideo;
    this.signInUp = signInUp;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noInternetHolder;
      VideoView noInternetHolder = ViewBindings.findChildViewById(rootView, id);
      if (noInternetHolder == null) {
        break missingId;
      }

      id = R.id.noInternetText;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.outlinePlayer;
      View outlinePlayer = ViewBindings.findChildViewById(rootView, id);
      if (outlinePlayer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBarVideo;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.signInUp;
      // Only existence is checked at this level; the found view is then handed to
      // LayoutSignInUpVideoStreamBinding.bind.
      View signInUp = ViewBindings.findChildViewById(rootView, id);
      if (signInUp == null) {
        break missingId;
      }
      // Called before videoPlayerContainer is searched, so it runs even when that last lookup
      // later fails.
      LayoutSignInUpVideoStreamBinding binding_signInUp = LayoutSignInUpVideoStreamBinding.bind(signInUp);

      id = R.id.videoPlayerContainer;
      CardView videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven children resolve.
      return new FragmentLiveVideoBinding((FrameLayout) rootView, noInternetHolder, noInternetText,
          outlinePlayer, playerView, progressBarVideo, binding_signInUp, videoPlayerContainer);
    }
    // Example: if playerView is absent, id is R.id.playerView at the break, and progressBarVideo,
    // signInUp and videoPlayerContainer are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
