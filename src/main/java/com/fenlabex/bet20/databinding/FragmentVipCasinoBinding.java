/*
 * Wraps the inflated VIP casino card layout, whose root is a CardView, in an object holding typed,
 * final references to twenty-four named views. Both inflate methods end in bind, which can also be
 * called on a view that was inflated elsewhere. bind looks up twenty-three of those views by id
 * among the root's descendants, in a fixed order, and throws at the first one that is absent,
 * naming its id. The remaining reference, mainCardCasino, is the root card itself, so it and
 * getRoot return the same object.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.more.vipProgram.view.VipProgramProgressBarCustomView;

public final class FragmentVipCasinoBinding implements ViewBinding {
  /**
   * The card that bind received; mainCardCasino points to this same instance, so changes made
   * through either field affect one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationLevelViewCasino;

  @NonNull
  public final TextView availableExchangeTextViewCasino;

  @NonNull
  public final TextView compointsTextViewCasino;

  @NonNull
  public final TextView currentCompointsTextViewCasino;

  @NonNull
  public final TextView currentLevelTextViewCasino;

  /**
   * Typed as plain View, so any view class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View dividerCasino;

  @NonNull
  public final ImageButton exchangeButtonCasino;

  @NonNull
  public final ImageView imageCompointsCasino;

  @NonNull
  public final ImageView imageCurrentLevelCasino;

  @NonNull
  public final ImageView imageMaxLevelCasino;

  @NonNull
  public final ImageView imageNextLevelCasino;

  @NonNull
  public final LinearLayout linearLayoutCompointsCasino;

  @NonNull
  public final LinearLayout linearLayoutCurLevelCasino;

  @NonNull
  public final LinearLayout linearLayoutNextLevelCasino;

  @NonNull
  public final LinearLayout linearLayoutProgressCasino;

  /**
   * A ConstraintLayout found by id among the card's descendants, not the card itself.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Not looked up: bind assigns the root card here, so this field and getRoot always hold the same
   * CardView.
   */
  @NonNull
  public final CardView mainCardCasino;

  @NonNull
  public final TextView maxCompointsTextViewCasino;

  @NonNull
  public final VipProgramProgressBarCustomView progressBarCasino;

  @NonNull
  public final FrameLayout progressCasino;

  @NonNull
  public final TextView titleCasino;

  @NonNull
  public final ImageView vipCasinoGrayImageView;

  @NonNull
  public final TextView vipCasinoRewardTextView;

  @NonNull
  public final ImageView vipCasinoYellowImageView;

  /**
   * Private so that every instance comes from bind with all twenty-four arguments already checked
   * for null.
   */
  private FragmentVipCasinoBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationLevelViewCasino,
      @NonNull TextView availableExchangeTextViewCasino, @NonNull TextView compointsTextViewCasino,
      @NonNull TextView currentCompointsTextViewCasino, @NonNull TextView currentLevelTextViewCasino,
      @NonNull View dividerCasino, @NonNull ImageButton exchangeButtonCasino,
      @NonNull ImageView imageCompointsCasino, @NonNull ImageView imageCurrentLevelCasino,
      @NonNull ImageView imageMaxLevelCasino, @NonNull ImageView imageNextLevelCasino,
      @NonNull LinearLayout linearLayoutCompointsCasino,
      @NonNull LinearLayout linearLayoutCurLevelCasino,
      @NonNull LinearLayout linearLayoutNextLevelCasino,
      @NonNull LinearLayout linearLayoutProgressCasino, @NonNull ConstraintLayout main,
      @NonNull CardView mainCardCasino, @NonNull TextView maxCompointsTextViewCasino,
      @NonNull VipProgramProgressBarCustomView progressBarCasino,
      @NonNull FrameLayout progressCasino, @NonNull TextView titleCasino,
      @NonNull ImageView vipCasinoGrayImageView, @NonNull TextView vipCasinoRewardTextView,
      @NonNull ImageView vipCasinoYellowImageView) {
    this.rootView = rootView;
    this.animationLevelViewCasino = animationLevelViewCasino;
    this.availableExchangeTextViewCasino = availableExchangeTextViewCasino;
    this.compointsTextViewCasino = compointsTextViewCasino;
    this.currentCompointsTextViewCasino = currentCompointsTextViewCasino;
    this.currentLevelTextViewCasino = currentLevelTextViewCasino;
    this.dividerCasino = dividerCasino;
    this.exchangeButtonCasino = exchangeButtonCasino;
    this.imageCompointsCasino = imageCompointsCasino;
    this.imageCurrentLevelCasino = imageCurrentLevelCasino;
    this.imageMaxLevelCasino = imageMaxLevelCasino;
    this.imageNextLevelCasino = imageNextLevelCasino;
    this.linearLayoutCompointsCasino = linearLayoutCompointsCasino;
    this.linearLayoutCurLevelCasino = linearLayoutCurLevelCasino;
    this.linearLayoutNextLevelCasino = linearLayoutNextLevelCasino;
    this.linearLayoutProgressCasino = linearLayoutProgressCasino;
    this.main = main;
    this.mainCardCasino = mainCardCasino;
    this.maxCompointsTextViewCasino = maxCompointsTextViewCasino;
    this.progressBarCasino = progressBarCasino;
    this.progressCasino = progressCasino;
    this.titleCasino = titleCasino;
    this.vipCasinoGrayImageView = vipCasinoGrayImageView;
    this.vipCasinoRewardTextView = vipCasinoRewardTextView;
    this.vipCasinoYellowImageView = vipCasinoYellowImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCasinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCasinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; a given parent
    // only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_vip_casino, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it
    // without a check; the root is attached before bind runs, so a bind failure still leaves it
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCasinoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, so when several views are missing, only the earliest is
    // reported: if both titleCasino and dividerCasino are absent, the message names dividerCasino.
    missingId: {
      id = R.id.animationLevelViewCasino;
      // findChildViewById returns a generic type inferred from the variable, so a view that exists
      // under this id but is not a LottieAnimationView fails here with ClassCastException rather
      // than taking the missing-view path.
      LottieAnimationView animationLevelViewCasino = ViewBindings.findChildViewById(rootView, id);
      if (animationLevelViewCasino == null) {
        break missingId;
      }

      id = R.id.availableExchangeTextViewCasino;
      TextView availableExchangeTextViewCasino = ViewBindings.findChildViewById(rootView, id);
      if (availableExchangeTextViewCasino == null) {
        break missingId;
      }

      id = R.id.compointsTextViewCasino;
      TextView compointsTextViewCasino = ViewBindings.findChildViewById(rootView, id);
      if (compointsTextViewCasino == null) {
        break missingId;
      }

      id = R.id.currentCompointsTextViewCasino;
      TextView currentCompointsTextViewCasino = ViewBindings.findChildViewById(rootView, id);
      if (currentCompointsTextViewCasino == null) {
        break missingId;
      }

      id = R.id.currentLevelTextViewCasino;
      TextView currentLevelTextViewCasino = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelTextViewCasino == null) {
        break missingId;
      }

      id = R.id.dividerCasino;
      View dividerCasino = ViewBindings.findChildViewById(rootView, id);
      if (dividerCasino == null) {
        break missingId;
      }

      id = R.id.exchangeButtonCasino;
      ImageButton exchangeButtonCasino = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButtonCasino == null) {
        break missingId;
      }

      id = R.id.imageCompointsCasino;
      ImageView imageCompointsCasino = ViewBindings.findChildViewById(rootView, id);
      if (imageCompointsCasino == null) {
        break missingId;
      }

      id = R.id.imageCurrentLevelCasino;
      ImageView imageCurrentLevelCasino = ViewBindings.findChildViewById(rootView, id);
      if (imageCurrentLevelCasino == null) {
        break missingId;
      }

      id = R.id.imageMaxLevelCasino;
      ImageView imageMaxLevelCasino = ViewBindings.findChildViewById(rootView, id);
      if (imageMaxLevelCasino == null) {
        break missingId;
      }

      id = R.id.imageNextLevelCasino;
      ImageView imageNextLevelCasino = ViewBindings.findChildViewById(rootView, id);
      if (imageNextLevelCasino == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompointsCasino;
      LinearLayout linearLayoutCompointsCasino = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompointsCasino == null) {
        break missingId;
      }

      id = R.id.linearLayoutCurLevelCasino;
      LinearLayout linearLayoutCurLevelCasino = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCurLevelCasino == null) {
        break missingId;
      }

      id = R.id.linearLayoutNextLevelCasino;
      LinearLayout linearLayoutNextLevelCasino = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNextLevelCasino == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgressCasino;
      LinearLayout linearLayoutProgressCasino = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressCasino == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than searched for; the cast throws
      // ClassCastException when bind receives a root that is not a CardView, and none of the
      // remaining lookups run.
      CardView mainCardCasino = (CardView) rootView;

      // id still holds the main id at this point but is overwritten before this lookup, so the
      // card step never changes which id a failure reports.
      id = R.id.maxCompointsTextViewCasino;
      TextView maxCompointsTextViewCasino = ViewBindings.findChildViewById(rootView, id);
      if (maxCompointsTextViewCasino == null) {
        break missingId;
      }

      id = R.id.progressBarCasino;
      VipProgramProgressBarCustomView progressBarCasino = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCasino == null) {
        break missingId;
      }

      id = R.id.progressCasino;
      FrameLayout progressCasino = ViewBindings.findChildViewById(rootView, id);
      if (progressCasino == null) {
        break missingId;
      }

      id = R.id.titleCasino;
      TextView titleCasino = ViewBindings.findChildViewById(rootView, id);
      if (titleCasino == null) {
        break missingId;
      }

      id = R.id.vipCasinoGrayImageView;
      ImageView vipCasinoGrayImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipCasinoGrayImageView == null) {
        break missingId;
      }

      id = R.id.vipCasinoRewardTextView;
      TextView vipCasinoRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipCasinoRewardTextView == null) {
        break missingId;
      }

      id = R.id.vipCasinoYellowImageView;
      ImageView vipCasinoYellowImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipCasinoYellowImageView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; this second CardView cast cannot
      // fail because the same cast already succeeded for mainCardCasino.
      return new FragmentVipCasinoBinding((CardView) rootView, animationLevelViewCasino,
          availableExchangeTextViewCasino, compointsTextViewCasino, currentCompointsTextViewCasino,
          currentLevelTextViewCasino, dividerCasino, exchangeButtonCasino, imageCompointsCasino,
          imageCurrentLevelCasino, imageMaxLevelCasino, imageNextLevelCasino,
          linearLayoutCompointsCasino, linearLayoutCurLevelCasino, linearLayoutNextLevelCasino,
          linearLayoutProgressCasino, main, mainCardCasino, maxCompointsTextViewCasino,
          progressBarCasino, progressCasino, titleCasino, vipCasinoGrayImageView,
          vipCasinoRewardTextView, vipCasinoYellowImageView);
    }
    // getResourceName returns the full package:type/entry form, so a missing progressBarCasino
    // yields a message ending in id/progressBarCasino, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
