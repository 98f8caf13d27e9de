/*
 * Binds betters_tournament_person_in_game_item: a CardView root with eleven required children.
 * They are TextViews, plain Views, an inner ConstraintLayout and a ConstraintLayout Group. inflate
 * expands the layout, attaches it only on request, then calls bind. bind looks each child up in
 * field order and stops at the first one absent, reporting its resource name in a
 * NullPointerException. Otherwise it passes all eleven to the private constructor together with
 * the root.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class BettersTournamentPersonInGameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView allUsers;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View arrow;

  @NonNull
  public final TextView currentPlace;

  @NonNull
  public final TextView giftAmount;

  @NonNull
  public final View giftImg;

  /**
   * mainContainer is a ConstraintLayout below the CardView root and is distinct from what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * A Group draws nothing itself. Changing its visibility applies to the views it references in
   * the layout.
   */
  @NonNull
  public final Group personInLeaderboardGroup;

  @NonNull
  public final TextView personNotInLeaderboardText;

  @NonNull
  public final View placesImg;

  @NonNull
  public final View starImg;

  private BettersTournamentPersonInGameItemBinding(@NonNull CardView rootView,
      @NonNull TextView allUsers, @NonNull TextView amount, @NonNull View arrow,
      @NonNull TextView currentPlace, @NonNull TextView giftAmount, @NonNull View giftImg,
      @NonNull ConstraintLayout mainContainer, @NonNull Group personInLeaderboardGroup,
      @NonNull TextView personNotInLeaderboardText, @NonNull View placesImg,
      @NonNull View starImg) {
    this.rootView = rootView;
    this.allUsers = allUsers;
    this.amount = amount;
    this.arrow = arrow;
    this.currentPlace = currentPlace;
    this.giftAmount = giftAmount;
    this.giftImg = giftImg;
    this.mainContainer = mainContainer;
    this.personInLeaderboardGroup = personInLeaderboardGroup;
    this.personNotInLeaderboardText = personNotInLeaderboardText;
    this.placesImg = placesImg;
    this.starImg = starImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BettersTournamentPersonInGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettersTournamentPersonInGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.betters_tournament_person_in_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettersTournamentPersonInGameItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Eleven lookups run in field order. Example: if giftAmount and starImg are both missing, the
    // block exits at giftAmount, the fifth lookup, and starImg is never checked.
    missingId: {
      id = R.id.allUsers;
      TextView allUsers = ViewBindings.findChildViewById(rootView, id);
      if (allUsers == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      // arrow, giftImg, placesImg and starImg are typed only as View, so any view class with these
      // ids satisfies bind.
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.currentPlace;
      TextView currentPlace = ViewBindings.findChildViewById(rootView, id);
      if (currentPlace == null) {
        break missingId;
      }

      id = R.id.giftAmount;
      TextView giftAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftAmount == null) {
        break missingId;
      }

      id = R.id.giftImg;
      View giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      // Searching for a ConstraintLayout here cannot match the root, since findChildViewById looks
      // only below rootView.
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.personInLeaderboardGroup;
      // Group extends View, so findChildViewById returns it like any other child.
      Group personInLeaderboardGroup = ViewBindings.findChildViewById(rootView, id);
      if (personInLeaderboardGroup == null) {
        break missingId;
      }

      id = R.id.personNotInLeaderboardText;
      TextView personNotInLeaderboardText = ViewBindings.findChildViewById(rootView, id);
      if (personNotInLeaderboardText == null) {
        break missingId;
      }

      id = R.id.placesImg;
      View placesImg = ViewBindings.findChildViewById(rootView, id);
      if (placesImg == null) {
        break missingId;
      }

      id = R.id.starImg;
      View starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new BettersTournamentPersonInGameItemBinding((CardView) rootView, allUsers, amount,
          arrow, currentPlace, giftAmount, giftImg, mainContainer, personInLeaderboardGroup,
          personNotInLeaderboardText, placesImg, starImg);
    }
    // Names the child that stopped the lookups, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
