/*
 * Holds typed references to the views of the lobby league row so callers avoid repeated id
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * nine child views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. On success it returns a holder whose getRoot is the
 * layout's ConstraintLayout and whose public final fields never change afterwards.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemLobbyLeagueBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which is a RelativeLayout child with the id rootView, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView countLiveTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final CardView holder;

  @NonNull
  public final FrameLayout imageViewHolder;

  @NonNull
  public final ImageView leagueImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View spacer;

  private ItemLobbyLeagueBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView arrowImageView, @NonNull TextView countLiveTextView,
      @NonNull TextView countTextView, @NonNull CardView holder,
      @NonNull FrameLayout imageViewHolder, @NonNull ImageView leagueImageView,
      @NonNull TextView nameTextView, @NonNull RelativeLayout rootView, @NonNull View spacer) {
    this.rootView_ = rootView_;
    this.arrowImageView = arrowImageView;
    this.countLiveTextView = countLiveTextView;
    this.countTextView = countTextView;
    this.holder = holder;
    this.imageViewHolder = imageViewHolder;
    this.leagueImageView = leagueImageView;
    this.nameTextView = nameTextView;
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLobbyLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root element's layout params are ignored and the
    // view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLobbyLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself afterwards; a given parent only supplies
    // layout params. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_lobby_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLobbyLeagueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the one that failed. The check
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.countLiveTextView;
      TextView countLiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (countLiveTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.holder;
      CardView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.imageViewHolder;
      FrameLayout imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.leagueImageView;
      ImageView leagueImageView = ViewBindings.findChildViewById(rootView, id);
      if (leagueImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The underscore is needed because the parameter already uses the name rootView. This is the
      // RelativeLayout child, later stored in the public rootView field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even when
      // every child was found.
      return new ItemLobbyLeagueBinding((ConstraintLayout) rootView, arrowImageView,
          countLiveTextView, countTextView, holder, imageViewHolder, leagueImageView, nameTextView,
          rootView_, spacer);
    }
    // Converts the numeric id to its resource name. For example, a missing spacer gives a message
    // ending in :id/spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
