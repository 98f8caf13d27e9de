/*
 * Binds the full_league_custom_action_bar layout, whose ConstraintLayout root holds a back image,
 * two text views and sport images. inflate builds the tree and delegates to bind, which finds the
 * six child views by ID and fails on the first one that is absent. The resulting object exposes
 * those views as final fields and returns the root from getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlabex.bet20.R;

public final class FullLeagueCustomActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView dateDiapasonTextView;

  @NonNull
  public final TextView leagueNameTextView;

  /**
   * sportImage and sportImageView are separate lookups with different IDs and types, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView sportImage;

  @NonNull
  public final FrameLayout sportImageHolder;

  @NonNull
  public final ImageView sportImageView;

  private FullLeagueCustomActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView dateDiapasonTextView,
      @NonNull TextView leagueNameTextView, @NonNull ShapeableImageView sportImage,
      @NonNull FrameLayout sportImageHolder, @NonNull ImageView sportImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.dateDiapasonTextView = dateDiapasonTextView;
    this.leagueNameTextView = leagueNameTextView;
    this.sportImage = sportImage;
    this.sportImageHolder = sportImageHolder;
    this.sportImageView = sportImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root's layout params to whichever
   * container the caller later adds it to.
   */
  @NonNull
  public static FullLeagueCustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullLeagueCustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view. Any requested attachment is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.full_league_custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullLeagueCustomActionBarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the return and lands on the exception code with id still set to
    // the failed lookup. For example, if sportImageHolder is missing, the message names
    // sportImageHolder and sportImageView is never looked up.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.dateDiapasonTextView;
      TextView dateDiapasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateDiapasonTextView == null) {
        break missingId;
      }

      id = R.id.leagueNameTextView;
      TextView leagueNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameTextView == null) {
        break missingId;
      }

      id = R.id.sportImage;
      ShapeableImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sportImageHolder;
      FrameLayout sportImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (sportImageHolder == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups succeed, so a wrong
      // root class throws ClassCastException at this point.
      return new FullLeagueCustomActionBarBinding((ConstraintLayout) rootView, backImageView,
          dateDiapasonTextView, leagueNameTextView, sportImage, sportImageHolder, sportImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
