/*
 * Gives typed access to the views of the bet menu layout so callers do not look each one up by id.
 * Both inflate overloads end in bind, which finds each required child in a fixed order and builds
 * the binding only when all are present. If any child is missing, bind throws a
 * NullPointerException that names the first id it failed to find. The root must be a LinearLayout;
 * getRoot returns it, and menuBetLayout refers to the same object. After construction every field
 * is final and non-null, and the binding keeps no other state.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.DetectKeyboardTextInputEditText;
import com.fenlabex.bet20.architecture.features.betslip.presentation.KeyboardView;
import com.fenlabex.bet20.architecture.features.betslip.presentation.OddsTextView;

/**
 * Instances are created only by bind through the private constructor, so a caller never receives a
 * binding with some views unset.
 */
public final class LayoutBetMenuBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; menuBetLayout holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final DetectKeyboardTextInputEditText amountEditText;

  @NonNull
  public final TextView amountMsgTextView;

  @NonNull
  public final ConstraintLayout amountPlaceBetLayout;

  @NonNull
  public final TextView betChangeTextView;

  @NonNull
  public final ImageView bonusTypeImageView;

  @NonNull
  public final ImageView clearAmountButton;

  @NonNull
  public final TextView currCodeTextView;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final ImageView depositButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View disableStake;

  /**
   * A ConstraintLayout Barrier places itself at the outer edge of the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TextView freeBetAmountTextView;

  @NonNull
  public final AppCompatButton gotoLiveButton;

  @NonNull
  public final FrameLayout inputStakeLayout;

  @NonNull
  public final KeyboardView keyboard;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout menuBetLayout;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references.
   */
  @NonNull
  public final Group menuCoeffMultiGroup;

  @NonNull
  public final OddsTextView menuCoeffMultiTextView;

  @NonNull
  public final OddsTextView menuCoeffTextView;

  @NonNull
  public final ConstraintLayout menuHeaderLayout;

  @NonNull
  public final TextView menuNameMultiTextView;

  @NonNull
  public final TextView menuNameTextView;

  /**
   * ViewFlipper displays one child at a time, so only the currently displayed title child is
   * visible.
   */
  @NonNull
  public final ViewFlipper menuTitleMultiViewFlipper;

  @NonNull
  public final TextView outcomesAmountTextView;

  @NonNull
  public final AppCompatButton placeBetButton;

  @NonNull
  public final RelativeLayout placeBetLayout;

  @NonNull
  public final TextView possibleWinXFactor;

  @NonNull
  public final LinearLayout selectFreeBetLayout;

  @NonNull
  public final ImageView shareBetButton;

  @NonNull
  public final TextView someEventWereDeleted;

  @NonNull
  public final ImageView stakeChipsImageView;

  @NonNull
  public final LinearLayout stakeChipsLayout;

  @NonNull
  public final TextView stakeChipsTextView;

  @NonNull
  public final LinearLayout stakeContainer;

  @NonNull
  public final LinearLayout stakeLayout;

  /**
   * An Epoxy RecyclerView, so its contents are built from Epoxy models rather than a hand-written
   * adapter.
   */
  @NonNull
  public final EpoxyRecyclerView stakeRecyclerView;

  /**
   * A ConstraintLayout Guideline is invisible and has zero size; it exists only as an anchor for
   * constraints.
   */
  @NonNull
  public final Guideline verticalCenterGuideline;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Many parameters share a type (TextView, LinearLayout, ImageView, AppCompatButton). Swapping
   * two of them here or in the call in bind still compiles but binds the wrong views, so both
   * lists must be kept in the same order.
   */
  private LayoutBetMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull DetectKeyboardTextInputEditText amountEditText,
      @NonNull TextView amountMsgTextView, @NonNull ConstraintLayout amountPlaceBetLayout,
      @NonNull TextView betChangeTextView, @NonNull ImageView bonusTypeImageView,
      @NonNull ImageView clearAmountButton, @NonNull TextView currCodeTextView,
      @NonNull AppCompatButton deleteButton, @NonNull ImageView depositButton,
      @NonNull View disableStake, @NonNull Barrier endBarrier,
      @NonNull TextView freeBetAmountTextView, @NonNull AppCompatButton gotoLiveButton,
      @NonNull FrameLayout inputStakeLayout, @NonNull KeyboardView keyboard,
      @NonNull LinearLayout menuBetLayout, @NonNull Group menuCoeffMultiGroup,
      @NonNull OddsTextView menuCoeffMultiTextView, @NonNull OddsTextView menuCoeffTextView,
      @NonNull ConstraintLayout menuHeaderLayout, @NonNull TextView menuNameMultiTextView,
      @NonNull TextView menuNameTextView, @NonNull ViewFlipper menuTitleMultiViewFlipper,
      @NonNull TextView outcomesAmountTextView, @NonNull AppCompatButton placeBetButton,
      @NonNull RelativeLayout placeBetLayout, @NonNull TextView possibleWinXFactor,
      @NonNull LinearLayout selectFreeBetLayout, @NonNull ImageView shareBetButton,
      @NonNull TextView someEventWereDeleted, @NonNull ImageView stakeChipsImageView,
      @NonNull LinearLayout stakeChipsLayout, @NonNull TextView stakeChipsTextView,
      @NonNull LinearLayout stakeContainer, @NonNull LinearLayout stakeLayout,
      @NonNull EpoxyRecyclerView stakeRecyclerView, @NonNull Guideline verticalCenterGuideline,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.amountEditText = amountEditText;
    this.amountMsgTextView = amountMsgTextView;
    this.amountPlaceBetLayout = amountPlaceBetLayout;
    this.betChangeTextView = betChangeTextView;
    this.bonusTypeImageView = bonusTypeImageView;
    this.clearAmountButton = clearAmountButton;
    this.currCodeTextView = currCodeTextView;
    this.deleteButton = deleteButton;
    this.depositButton = depositButton;
    this.disableStake = disableStake;
    this.endBarrier = endBarrier;
    this.freeBetAmountTextView = freeBetAmountTextView;
    this.gotoLiveButton = gotoLiveButton;
    this.inputStakeLayout = inputStakeLayout;
    this.keyboard = keyboard;
    this.menuBetLayout = menuBetLayout;
    this.menuCoeffMultiGroup = menuCoeffMultiGroup;
    this.menuCoeffMultiTextView = menuCoeffMultiTextView;
    this.menuCoeffTextView = menuCoeffTextView;
    this.menuHeaderLayout = menuHeaderLayout;
    this.menuNameMultiTextView = menuNameMultiTextView;
    this.menuNameTextView = menuNameTextView;
    this.menuTitleMultiViewFlipper = menuTitleMultiViewFlipper;
    this.outcomesAmountTextView = outcomesAmountTextView;
    this.placeBetButton = placeBetButton;
    this.placeBetLayout = placeBetLayout;
    this.possibleWinXFactor = possibleWinXFactor;
    this.selectFreeBetLayout = selectFreeBetLayout;
    this.shareBetButton = shareBetButton;
    this.someEventWereDeleted = someEventWereDeleted;
    this.stakeChipsImageView = stakeChipsImageView;
    this.stakeChipsLayout = stakeChipsLayout;
    this.stakeChipsTextView = stakeChipsTextView;
    this.stakeContainer = stakeContainer;
    this.stakeLayout = stakeLayout;
    this.stakeRecyclerView = stakeRecyclerView;
    this.verticalCenterGuideline = verticalCenterGuideline;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout. This is the view that was inflated or passed to bind, not a
    // parent container.
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_* attributes against a
   * container. The caller must add the returned root to a container and supply its layout
   * parameters.
   */
  @NonNull
  public static LayoutBetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used while inflating so the root gets layout parameters that match the parent's
   * type. It is attached afterwards only if attachToParent is true.
   */
  @NonNull
  public static LayoutBetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the new layout root rather than the parent.
    // bind needs that root to cast it and to search below it.
    View root = inflater.inflate(R.layout.layout_bet_menu, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. Passing
    // true therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout. The lookups run in field order, and the first
   * null result skips to the error below. Example: a LinearLayout with no child whose id is
   * amountEditText passes the acceptButton check, then breaks at the second lookup and reports
   * amountEditText. A non-LinearLayout root that has every view up to keyboard fails with a
   * ClassCastException at the cast to menuBetLayout instead.
   */
  @NonNull
  public static LayoutBetMenuBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.acceptButton;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. That null is the only signal used to decide whether the layout is complete.
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      DetectKeyboardTextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountMsgTextView;
      TextView amountMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountMsgTextView == null) {
        break missingId;
      }

      id = R.id.amountPlaceBetLayout;
      ConstraintLayout amountPlaceBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPlaceBetLayout == null) {
        break missingId;
      }

      id = R.id.betChangeTextView;
      TextView betChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (betChangeTextView == null) {
        break missingId;
      }

      id = R.id.bonusTypeImageView;
      ImageView bonusTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeImageView == null) {
        break missingId;
      }

      id = R.id.clearAmountButton;
      ImageView clearAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAmountButton == null) {
        break missingId;
      }

      id = R.id.currCodeTextView;
      TextView currCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currCodeTextView == null) {
        break missingId;
      }

      // The resource id is delete_button, unlike the field name deleteButton. A missing view here
      // is therefore reported as delete_button, and renaming the id in the layout requires
      // changing this line.
      id = R.id.delete_button;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.depositButton;
      ImageView depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.disableStake;
      View disableStake = ViewBindings.findChildViewById(rootView, id);
      if (disableStake == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.freeBetAmountTextView;
      TextView freeBetAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeBetAmountTextView == null) {
        break missingId;
      }

      id = R.id.gotoLiveButton;
      AppCompatButton gotoLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoLiveButton == null) {
        break missingId;
      }

      id = R.id.inputStakeLayout;
      FrameLayout inputStakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputStakeLayout == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // There is no lookup and no null check here. The cast throws ClassCastException when
      // rootView is not a LinearLayout.
      LinearLayout menuBetLayout = (LinearLayout) rootView;

      id = R.id.menuCoeffMultiGroup;
      Group menuCoeffMultiGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuCoeffMultiGroup == null) {
        break missingId;
      }

      id = R.id.menuCoeffMultiTextView;
      OddsTextView menuCoeffMultiTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuCoeffMultiTextView == null) {
        break missingId;
      }

      id = R.id.menuCoeffTextView;
      OddsTextView menuCoeffTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuCoeffTextView == null) {
        break missingId;
      }

      id = R.id.menuHeaderLayout;
      ConstraintLayout menuHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderLayout == null) {
        break missingId;
      }

      id = R.id.menuNameMultiTextView;
      TextView menuNameMultiTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameMultiTextView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      TextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.menuTitleMultiViewFlipper;
      ViewFlipper menuTitleMultiViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleMultiViewFlipper == null) {
        break missingId;
      }

      id = R.id.outcomesAmountTextView;
      TextView outcomesAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (outcomesAmountTextView == null) {
        break missingId;
      }

      id = R.id.placeBetButton;
      AppCompatButton placeBetButton = ViewBindings.findChildViewById(rootView, id);
      if (placeBetButton == null) {
        break missingId;
      }

      id = R.id.placeBetLayout;
      RelativeLayout placeBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeBetLayout == null) {
        break missingId;
      }

      id = R.id.possibleWinXFactor;
      TextView possibleWinXFactor = ViewBindings.findChildViewById(rootView, id);
      if (possibleWinXFactor == null) {
        break missingId;
      }

      id = R.id.selectFreeBetLayout;
      LinearLayout selectFreeBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFreeBetLayout == null) {
        break missingId;
      }

      id = R.id.shareBetButton;
      ImageView shareBetButton = ViewBindings.findChildViewById(rootView, id);
      if (shareBetButton == null) {
        break missingId;
      }

      id = R.id.someEventWereDeleted;
      TextView someEventWereDeleted = ViewBindings.findChildViewById(rootView, id);
      if (someEventWereDeleted == null) {
        break missingId;
      }

      id = R.id.stakeChipsImageView;
      ImageView stakeChipsImageView = ViewBindings.findChildViewById(rootView, id);
      if (stakeChipsImageView == null) {
        break missingId;
      }

      id = R.id.stakeChipsLayout;
      LinearLayout stakeChipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stakeChipsLayout == null) {
        break missingId;
      }

      id = R.id.stakeChipsTextView;
      TextView stakeChipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (stakeChipsTextView == null) {
        break missingId;
      }

      id = R.id.stakeContainer;
      LinearLayout stakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (stakeContainer == null) {
        break missingId;
      }

      id = R.id.stakeLayout;
      LinearLayout stakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stakeLayout == null) {
        break missingId;
      }

      id = R.id.stakeRecyclerView;
      EpoxyRecyclerView stakeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stakeRecyclerView == null) {
        break missingId;
      }

      id = R.id.verticalCenterGuideline;
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The arguments follow the constructor's
      // parameter order exactly.
      return new LayoutBetMenuBinding((LinearLayout) rootView, acceptButton, amountEditText,
          amountMsgTextView, amountPlaceBetLayout, betChangeTextView, bonusTypeImageView,
          clearAmountButton, currCodeTextView, deleteButton, depositButton, disableStake,
          endBarrier, freeBetAmountTextView, gotoLiveButton, inputStakeLayout, keyboard,
          menuBetLayout, menuCoeffMultiGroup, menuCoeffMultiTextView, menuCoeffTextView,
          menuHeaderLayout, menuNameMultiTextView, menuNameTextView, menuTitleMultiViewFlipper,
          outcomesAmountTextView, placeBetButton, placeBetLayout, possibleWinXFactor,
          selectFreeBetLayout, shareBetButton, someEventWereDeleted, stakeChipsImageView,
          stakeChipsLayout, stakeChipsTextView, stakeContainer, stakeLayout, stakeRecyclerView,
          verticalCenterGuideline, viewFlipper);
    }
    // id still holds the last id assigned, which is the one whose lookup failed, because each id
    // is set immediately before its lookup. getResourceName turns it into the package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers of inflate and bind are not forced to
    // handle it, and a layout that lacks a required view crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
