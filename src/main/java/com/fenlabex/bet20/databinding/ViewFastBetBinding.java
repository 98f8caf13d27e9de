/*
 * Binds the view_fast_bet layout's views to typed fields, so callers reach them without doing
 * their own lookups. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds each required child by id, stops at the first one that is absent, and
 * otherwise hands every view plus the root to the private constructor. The root also fills the
 * mainCostraintFastBet field, so that field and getRoot return the same ConstraintLayout. After
 * construction the instance only holds references: it adds no listeners and keeps no other state.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;
import com.fenlabex.bet20.architecture.features.betslip.presentation.KeyboardView;

/**
 * Every field is final and is assigned once, in the private constructor, which only bind calls. A
 * binding therefore either holds every required view or is never created.
 */
public final class ViewFastBetBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot, and it is the same
   * object as mainCostraintFastBet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * acceptButton is looked up first in bind, so its id is the one reported when the layout lacks
   * every required view.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextView amountMsgTextView;

  @NonNull
  public final ConstraintLayout amountPlaceBetLayout;

  @NonNull
  public final ImageView bonusTypeImageView;

  @NonNull
  public final ImageView clearAmountButton;

  @NonNull
  public final TextView currCodeTextView;

  @NonNull
  public final ImageView depositButton;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View disableBetMenu;

  @NonNull
  public final View disableStake;

  @NonNull
  public final ImageView dragLineImageView;

  @NonNull
  public final ImageView fadeVide;

  @NonNull
  public final LinearLayout fastBetHolder;

  @NonNull
  public final FrameLayout fastBetSwipeHolder;

  @NonNull
  public final View fastBetSwipePlace;

  @NonNull
  public final TextView freeBetAmountTextView;

  @NonNull
  public final FrameLayout inputStakeLayout;

  @NonNull
  public final TextView internetText;

  /**
   * Held as the custom KeyboardView, so the layout must declare that class or a subclass under
   * R.id.keyboard, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final KeyboardView keyboard;

  /**
   * bind never looks this up by id. It is set to the root itself, so it always refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainCostraintFastBet;

  /**
   * Held as GreenButtonView, so the view under R.id.placeBetButton must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final GreenButtonView placeBetButton;

  @NonNull
  public final RelativeLayout placeBetLayout;

  @NonNull
  public final LinearLayout selectFreeBetLayout;

  @NonNull
  public final Space space2;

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
   * Held as EpoxyRecyclerView, so the layout must declare that class or a subclass for the cast in
   * bind to pass.
   */
  @NonNull
  public final EpoxyRecyclerView stakeRecyclerView;

  /**
   * The Guideline is looked up and null-checked like any other child, so it must be present for
   * the binding to be built.
   */
  @NonNull
  public final Guideline swipeGuideLine;

  /**
   * Private, so bind is the only way to build a binding. It stores the arguments without checks
   * because bind has already rejected missing views.
   */
  private ViewFastBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull LinearLayout acceptLayout,
      @NonNull TextInputEditText amountEditText, @NonNull TextView amountMsgTextView,
      @NonNull ConstraintLayout amountPlaceBetLayout, @NonNull ImageView bonusTypeImageView,
      @NonNull ImageView clearAmountButton, @NonNull TextView currCodeTextView,
      @NonNull ImageView depositButton, @NonNull View disableBetMenu, @NonNull View disableStake,
      @NonNull ImageView dragLineImageView, @NonNull ImageView fadeVide,
      @NonNull LinearLayout fastBetHolder, @NonNull FrameLayout fastBetSwipeHolder,
      @NonNull View fastBetSwipePlace, @NonNull TextView freeBetAmountTextView,
      @NonNull FrameLayout inputStakeLayout, @NonNull TextView internetText,
      @NonNull KeyboardView keyboard, @NonNull ConstraintLayout mainCostraintFastBet,
      @NonNull GreenButtonView placeBetButton, @NonNull RelativeLayout placeBetLayout,
      @NonNull LinearLayout selectFreeBetLayout, @NonNull Space space2,
      @NonNull ImageView stakeChipsImageView, @NonNull LinearLayout stakeChipsLayout,
      @NonNull TextView stakeChipsTextView, @NonNull LinearLayout stakeContainer,
      @NonNull LinearLayout stakeLayout, @NonNull EpoxyRecyclerView stakeRecyclerView,
      @NonNull Guideline swipeGuideLine) {
    // Only field assignments follow. No view is modified, so constructing a binding has no effect
    // on the tree itself.
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptLayout = acceptLayout;
    this.amountEditText = amountEditText;
    this.amountMsgTextView = amountMsgTextView;
    this.amountPlaceBetLayout = amountPlaceBetLayout;
    this.bonusTypeImageView = bonusTypeImageView;
    this.clearAmountButton = clearAmountButton;
    this.currCodeTextView = currCodeTextView;
    this.depositButton = depositButton;
    this.disableBetMenu = disableBetMenu;
    this.disableStake = disableStake;
    this.dragLineImageView = dragLineImageView;
    this.fadeVide = fadeVide;
    this.fastBetHolder = fastBetHolder;
    this.fastBetSwipeHolder = fastBetSwipeHolder;
    this.fastBetSwipePlace = fastBetSwipePlace;
    this.freeBetAmountTextView = freeBetAmountTextView;
    this.inputStakeLayout = inputStakeLayout;
    this.internetText = internetText;
    this.keyboard = keyboard;
    this.mainCostraintFastBet = mainCostraintFastBet;
    this.placeBetButton = placeBetButton;
    this.placeBetLayout = placeBetLayout;
    this.selectFreeBetLayout = selectFreeBetLayout;
    this.space2 = space2;
    this.stakeChipsImageView = stakeChipsImageView;
    this.stakeChipsLayout = stakeChipsLayout;
    this.stakeChipsTextView = stakeChipsTextView;
    this.stakeContainer = stakeContainer;
    this.stakeLayout = stakeLayout;
    this.stakeRecyclerView = stakeRecyclerView;
    this.swipeGuideLine = swipeGuideLine;
  }

  /**
   * Implements ViewBinding, narrowing the return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastBetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's own layout_ attributes from the XML have no parent to build
    // layout params from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFastBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. The parent still
    // shapes the root's layout params, and inflate returns the layout root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.view_fast_bet, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    // Binding runs after the optional add, so if a required view is missing, the exception is
    // thrown while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewFastBetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // id is set before each lookup, so after a break it names exactly the view that failed.
    // Lookups run in field order, so when several views are missing only the first is reported; if
    // both acceptLayout and keyboard are absent, the error names acceptLayout.
    missingId: {
      id = R.id.acceptButton;
      // findChildViewById returns null when no descendant has this id. The result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException here
      // rather than reaching the missing-view path.
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptLayout;
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.depositButton;
      ImageView depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.disableBetMenu;
      // Declared as View, so any view class satisfies this lookup. Only an absent id breaks out.
      View disableBetMenu = ViewBindings.findChildViewById(rootView, id);
      if (disableBetMenu == null) {
        break missingId;
      }

      id = R.id.disableStake;
      View disableStake = ViewBindings.findChildViewById(rootView, id);
      if (disableStake == null) {
        break missingId;
      }

      id = R.id.dragLineImageView;
      ImageView dragLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragLineImageView == null) {
        break missingId;
      }

      id = R.id.fadeVide;
      ImageView fadeVide = ViewBindings.findChildViewById(rootView, id);
      if (fadeVide == null) {
        break missingId;
      }

      id = R.id.fastBetHolder;
      LinearLayout fastBetHolder = ViewBindings.findChildViewById(rootView, id);
      if (fastBetHolder == null) {
        break missingId;
      }

      id = R.id.fastBetSwipeHolder;
      FrameLayout fastBetSwipeHolder = ViewBindings.findChildViewById(rootView, id);
      if (fastBetSwipeHolder == null) {
        break missingId;
      }

      id = R.id.fastBetSwipePlace;
      View fastBetSwipePlace = ViewBindings.findChildViewById(rootView, id);
      if (fastBetSwipePlace == null) {
        break missingId;
      }

      id = R.id.freeBetAmountTextView;
      TextView freeBetAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeBetAmountTextView == null) {
        break missingId;
      }

      id = R.id.inputStakeLayout;
      FrameLayout inputStakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputStakeLayout == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this entry can never break out. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout mainCostraintFastBet = (ConstraintLayout) rootView;

      id = R.id.placeBetButton;
      GreenButtonView placeBetButton = ViewBindings.findChildViewById(rootView, id);
      if (placeBetButton == null) {
        break missingId;
      }

      id = R.id.placeBetLayout;
      RelativeLayout placeBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeBetLayout == null) {
        break missingId;
      }

      id = R.id.selectFreeBetLayout;
      LinearLayout selectFreeBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFreeBetLayout == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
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

      id = R.id.swipeGuideLine;
      // This is the last lookup; the binding is constructed only after it passes.
      Guideline swipeGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (swipeGuideLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // giving the same object as mainCostraintFastBet.
      return new ViewFastBetBinding((ConstraintLayout) rootView, acceptButton, acceptLayout,
          amountEditText, amountMsgTextView, amountPlaceBetLayout, bonusTypeImageView,
          clearAmountButton, currCodeTextView, depositButton, disableBetMenu, disableStake,
          dragLineImageView, fadeVide, fastBetHolder, fastBetSwipeHolder, fastBetSwipePlace,
          freeBetAmountTextView, inputStakeLayout, internetText, keyboard, mainCostraintFastBet,
          placeBetButton, placeBetLayout, selectFreeBetLayout, space2, stakeChipsImageView,
          stakeChipsLayout, stakeChipsTextView, stakeContainer, stakeLayout, stakeRecyclerView,
          swipeGuideLine);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies both the
    // id and the package it belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
