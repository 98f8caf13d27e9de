/*
 * Binds the fragment_vip_sport layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up twenty-four required child views by ID,
 * casts the root to CardView and passes all of them to the private constructor. The resulting
 * object keeps those references in final fields, so callers reach each view directly instead of
 * searching the tree again. bind stops at the first ID it cannot find and throws, so a binding is
 * never built with a missing view. getRoot returns the CardView at the top of the tree.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once there.
 */
public final class FragmentVipSportBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it is kept private and exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationLevelView;

  @NonNull
  public final TextView availableExchangeTextViewVipSport;

  @NonNull
  public final TextView compointsTextViewVipSport;

  @NonNull
  public final TextView currentCompointsTextViewVipSport;

  @NonNull
  public final TextView currentLevelTextViewVipSport;

  @NonNull
  public final View dividerVipSport;

  @NonNull
  public final ImageButton exchangeButtonVipSport;

  @NonNull
  public final ImageView imageCompointsVipSport;

  @NonNull
  public final ImageView imageCurrentLevelVipSport;

  @NonNull
  public final ImageView imageMaxLevelVipSport;

  @NonNull
  public final ImageView imageNextLevelVipSport;

  @NonNull
  public final LinearLayout linearLayoutCompointsVipSport;

  @NonNull
  public final LinearLayout linearLayoutCurLevelVipSport;

  @NonNull
  public final LinearLayout linearLayoutNextLevelVipSport;

  @NonNull
  public final LinearLayout linearLayoutProgressVipSport;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up a child, so changes made through either field affect both.
   */
  @NonNull
  public final CardView mainCardVipSport;

  @NonNull
  public final ConstraintLayout mainVipSport;

  @NonNull
  public final TextView maxCompointsTextViewVipSport;

  /**
   * The ID name progressBar is also bound in FragmentWebContentBinding, but as a FrameLayout
   * there; each binding casts to the class its own layout uses.
   */
  @NonNull
  public final VipProgramProgressBarCustomView progressBar;

  @NonNull
  public final FrameLayout progressVipSport;

  @NonNull
  public final TextView titleVipSport;

  @NonNull
  public final ImageView vipSportGrayImageView;

  @NonNull
  public final ImageView vipSportIconYellowImageView;

  @NonNull
  public final FrameLayout vipSportNextLevelIconFrameLayout;

  @NonNull
  public final TextView vipSportRewardTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Several
   * parameters share a type, such as the nine TextViews and ImageViews, so a swapped argument in
   * bind would compile without error and leave fields pointing at the wrong views.
   */
  private FragmentVipSportBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationLevelView,
      @NonNull TextView availableExchangeTextViewVipSport, @NonNull TextView compointsTextViewVipSport,
      @NonNull TextView currentCompointsTextViewVipSport, @NonNull TextView currentLevelTextViewVipSport,
      @NonNull View dividerVipSport, @NonNull ImageButton exchangeButtonVipSport,
      @NonNull ImageView imageCompointsVipSport, @NonNull ImageView imageCurrentLevelVipSport,
      @NonNull ImageView imageMaxLevelVipSport, @NonNull ImageView imageNextLevelVipSport,
      @NonNull LinearLayout linearLayoutCompointsVipSport,
      @NonNull LinearLayout linearLayoutCurLevelVipSport,
      @NonNull LinearLayout linearLayoutNextLevelVipSport,
      @NonNull LinearLayout linearLayoutProgressVipSport, @NonNull CardView mainCardVipSport,
      @NonNull ConstraintLayout mainVipSport, @NonNull TextView maxCompointsTextViewVipSport,
      @NonNull VipProgramProgressBarCustomView progressBar,
      @NonNull FrameLayout progressVipSport, @NonNull TextView titleVipSport,
      @NonNull ImageView vipSportGrayImageView, @NonNull ImageView vipSportIconYellowImageView,
      @NonNull FrameLayout vipSportNextLevelIconFrameLayout,
      @NonNull TextView vipSportRewardTextView) {
    this.rootView = rootView;
    this.animationLevelView = animationLevelView;
    this.availableExchangeTextViewVipSport = availableExchangeTextViewVipSport;
    this.compointsTextViewVipSport = compointsTextViewVipSport;
    this.currentCompointsTextViewVipSport = currentCompointsTextViewVipSport;
    this.currentLevelTextViewVipSport = currentLevelTextViewVipSport;
    this.dividerVipSport = dividerVipSport;
    this.exchangeButtonVipSport = exchangeButtonVipSport;
    this.imageCompointsVipSport = imageCompointsVipSport;
    this.imageCurrentLevelVipSport = imageCurrentLevelVipSport;
    this.imageMaxLevelVipSport = imageMaxLevelVipSport;
    this.imageNextLevelVipSport = imageNextLevelVipSport;
    this.linearLayoutCompointsVipSport = linearLayoutCompointsVipSport;
    this.linearLayoutCurLevelVipSport = linearLayoutCurLevelVipSport;
    this.linearLayoutNextLevelVipSport = linearLayoutNextLevelVipSport;
    this.linearLayoutProgressVipSport = linearLayoutProgressVipSport;
    this.mainCardVipSport = mainCardVipSport;
    this.mainVipSport = mainVipSport;
    this.maxCompointsTextViewVipSport = maxCompointsTextViewVipSport;
    this.progressBar = progressBar;
    this.progressVipSport = progressVipSport;
    this.titleVipSport = titleVipSport;
    this.vipSportGrayImageView = vipSportGrayImageView;
    this.vipSportIconYellowImageView = vipSportIconYellowImageView;
    this.vipSportNextLevelIconFrameLayout = vipSportNextLevelIconFrameLayout;
    this.vipSportRewardTextView = vipSportRewardTextView;
  }

  /**
   * Returns the CardView given to the constructor, which is the same object as mainCardVipSport.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * this suits callers that attach the view themselves.
   */
  @NonNull
  public static FragmentVipSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // without adding the view to it.
    View root = inflater.inflate(R.layout.fragment_vip_sport, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipSportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block leaves it
    // naming the view that failed. For example, if every view up to titleVipSport is found but
    // titleVipSport is absent, id equals R.id.titleVipSport when the message below is built.
    missingId: {
      id = R.id.animationLevelView;
      // The generic result is assigned to the declared type, so a view that has the right ID but
      // an unrelated class fails here with ClassCastException rather than taking the break.
      LottieAnimationView animationLevelView = ViewBindings.findChildViewById(rootView, id);
      if (animationLevelView == null) {
        break missingId;
      }

      id = R.id.availableExchangeTextViewVipSport;
      TextView availableExchangeTextViewVipSport = ViewBindings.findChildViewById(rootView, id);
      if (availableExchangeTextViewVipSport == null) {
        break missingId;
      }

      id = R.id.compointsTextViewVipSport;
      TextView compointsTextViewVipSport = ViewBindings.findChildViewById(rootView, id);
      if (compointsTextViewVipSport == null) {
        break missingId;
      }

      id = R.id.currentCompointsTextViewVipSport;
      TextView currentCompointsTextViewVipSport = ViewBindings.findChildViewById(rootView, id);
      if (currentCompointsTextViewVipSport == null) {
        break missingId;
      }

      id = R.id.currentLevelTextViewVipSport;
      TextView currentLevelTextViewVipSport = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelTextViewVipSport == null) {
        break missingId;
      }

      id = R.id.dividerVipSport;
      View dividerVipSport = ViewBindings.findChildViewById(rootView, id);
      if (dividerVipSport == null) {
        break missingId;
      }

      id = R.id.exchangeButtonVipSport;
      ImageButton exchangeButtonVipSport = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButtonVipSport == null) {
        break missingId;
      }

      id = R.id.imageCompointsVipSport;
      ImageView imageCompointsVipSport = ViewBindings.findChildViewById(rootView, id);
      if (imageCompointsVipSport == null) {
        break missingId;
      }

      id = R.id.imageCurrentLevelVipSport;
      ImageView imageCurrentLevelVipSport = ViewBindings.findChildViewById(rootView, id);
      if (imageCurrentLevelVipSport == null) {
        break missingId;
      }

      id = R.id.imageMaxLevelVipSport;
      ImageView imageMaxLevelVipSport = ViewBindings.findChildViewById(rootView, id);
      if (imageMaxLevelVipSport == null) {
        break missingId;
      }

      id = R.id.imageNextLevelVipSport;
      ImageView imageNextLevelVipSport = ViewBindings.findChildViewById(rootView, id);
      if (imageNextLevelVipSport == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompointsVipSport;
      LinearLayout linearLayoutCompointsVipSport = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompointsVipSport == null) {
        break missingId;
      }

      id = R.id.linearLayoutCurLevelVipSport;
      LinearLayout linearLayoutCurLevelVipSport = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCurLevelVipSport == null) {
        break missingId;
      }

      id = R.id.linearLayoutNextLevelVipSport;
      LinearLayout linearLayoutNextLevelVipSport = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNextLevelVipSport == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgressVipSport;
      LinearLayout linearLayoutProgressVipSport = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressVipSport == null) {
        break missingId;
      }

      // The root itself serves as the main card, so there is no lookup or missing-ID check here. A
      // root that is not a CardView throws ClassCastException at this cast, before mainVipSport is
      // looked up.
      CardView mainCardVipSport = (CardView) rootView;

      id = R.id.mainVipSport;
      ConstraintLayout mainVipSport = ViewBindings.findChildViewById(rootView, id);
      if (mainVipSport == null) {
        break missingId;
      }

      id = R.id.maxCompointsTextViewVipSport;
      TextView maxCompointsTextViewVipSport = ViewBindings.findChildViewById(rootView, id);
      if (maxCompointsTextViewVipSport == null) {
        break missingId;
      }

      id = R.id.progressBar;
      VipProgramProgressBarCustomView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressVipSport;
      FrameLayout progressVipSport = ViewBindings.findChildViewById(rootView, id);
      if (progressVipSport == null) {
        break missingId;
      }

      id = R.id.titleVipSport;
      TextView titleVipSport = ViewBindings.findChildViewById(rootView, id);
      if (titleVipSport == null) {
        break missingId;
      }

      id = R.id.vipSportGrayImageView;
      ImageView vipSportGrayImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipSportGrayImageView == null) {
        break missingId;
      }

      id = R.id.vipSportIconYellowImageView;
      ImageView vipSportIconYellowImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipSportIconYellowImageView == null) {
        break missingId;
      }

      id = R.id.vipSportNextLevelIconFrameLayout;
      FrameLayout vipSportNextLevelIconFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipSportNextLevelIconFrameLayout == null) {
        break missingId;
      }

      id = R.id.vipSportRewardTextView;
      TextView vipSportRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipSportRewardTextView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the argument order mirrors the constructor's
      // parameter list.
      return new FragmentVipSportBinding((CardView) rootView, animationLevelView,
          availableExchangeTextViewVipSport, compointsTextViewVipSport,
          currentCompointsTextViewVipSport, currentLevelTextViewVipSport, dividerVipSport,
          exchangeButtonVipSport, imageCompointsVipSport, imageCurrentLevelVipSport,
          imageMaxLevelVipSport, imageNextLevelVipSport, linearLayoutCompointsVipSport,
          linearLayoutCurLevelVipSport, linearLayoutNextLevelVipSport,
          linearLayoutProgressVipSport, mainCardVipSport, mainVipSport,
          maxCompointsTextViewVipSport, progressBar, progressVipSport, titleVipSport,
          vipSportGrayImageView, vipSportIconYellowImageView, vipSportNextLevelIconFrameLayout,
          vipSportRewardTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports any absent view, so callers of both inflate and bind see the
    // same exception type whichever ID is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
