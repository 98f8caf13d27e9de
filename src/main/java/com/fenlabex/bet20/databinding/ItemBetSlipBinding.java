/*
 * Binds the bet slip item layout: a constraint layout root with a button, images, text views,
 * containers and two included icon layouts. bind looks up twenty-seven children in a fixed order
 * and builds nested bindings for the live and outright icons as soon as each is found. It takes
 * rootLayout straight from the root, because the child search never returns the root itself. The
 * private constructor then fills every public field, so a returned binding never holds a null
 * reference. The first missing child ends binding with an exception naming its id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemBetSlipBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final ImageView animationArrow;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView binImageView;

  @NonNull
  public final TextView coeffTextView;

  @NonNull
  public final LinearLayout commonCoefText;

  @NonNull
  public final View darkBack;

  /**
   * Bound from the snake_case id detailed_status_text; the field uses the camel-case form of that
   * id.
   */
  @NonNull
  public final TextView detailedStatusText;

  @NonNull
  public final View disableOutcome;

  @NonNull
  public final ImageView eventHotIcon;

  @NonNull
  public final LinearLayout groupOfBadges;

  @NonNull
  public final FrameLayout innerBackground;

  /**
   * Binding of the included live icon layout, not a view. Callers reach the icon's own views
   * through it.
   */
  @NonNull
  public final ItemLiveIconBinding liveImageView;

  @NonNull
  public final LinearLayout mainHolder;

  @NonNull
  public final TextView marketTextView;

  @NonNull
  public final LinearLayout oldCoefLayout;

  @NonNull
  public final TextView oldCoeffTextView;

  /**
   * Binding of the included outright icon layout, built from the view found under
   * R.id.outrightImageView.
   */
  @NonNull
  public final ItemOutrigntIconBinding outrightImageView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout scoreAndTeamsGroup;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView teamsTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final FrameLayout viewGradientHolder;

  /**
   * Private, taking the root plus twenty-eight references in the order bind passes them. Several
   * neighbouring parameters share a type (TextView, View, LinearLayout, ImageView), so a reordered
   * argument would still compile but bind the wrong view.
   */
  private ItemBetSlipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull ImageView animationArrow,
      @NonNull FrameLayout background, @NonNull ImageView binImageView,
      @NonNull TextView coeffTextView, @NonNull LinearLayout commonCoefText, @NonNull View darkBack,
      @NonNull TextView detailedStatusText, @NonNull View disableOutcome,
      @NonNull ImageView eventHotIcon, @NonNull LinearLayout groupOfBadges,
      @NonNull FrameLayout innerBackground, @NonNull ItemLiveIconBinding liveImageView,
      @NonNull LinearLayout mainHolder, @NonNull TextView marketTextView,
      @NonNull LinearLayout oldCoefLayout, @NonNull TextView oldCoeffTextView,
      @NonNull ItemOutrigntIconBinding outrightImageView, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout scoreAndTeamsGroup, @NonNull TextView scoreTextView,
      @NonNull View separatorView, @NonNull ImageView sportImageView, @NonNull TextView statusText,
      @NonNull TextView teamsTextView, @NonNull TextView timeTextView, @NonNull View viewGradient,
      @NonNull FrameLayout viewGradientHolder) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.animationArrow = animationArrow;
    this.background = background;
    this.binImageView = binImageView;
    this.coeffTextView = coeffTextView;
    this.commonCoefText = commonCoefText;
    this.darkBack = darkBack;
    this.detailedStatusText = detailedStatusText;
    this.disableOutcome = disableOutcome;
    this.eventHotIcon = eventHotIcon;
    this.groupOfBadges = groupOfBadges;
    this.innerBackground = innerBackground;
    this.liveImageView = liveImageView;
    this.mainHolder = mainHolder;
    this.marketTextView = marketTextView;
    this.oldCoefLayout = oldCoefLayout;
    this.oldCoeffTextView = oldCoeffTextView;
    this.outrightImageView = outrightImageView;
    this.rootLayout = rootLayout;
    this.scoreAndTeamsGroup = scoreAndTeamsGroup;
    this.scoreTextView = scoreTextView;
    this.separatorView = separatorView;
    this.sportImageView = sportImageView;
    this.statusText = statusText;
    this.teamsTextView = teamsTextView;
    this.timeTextView = timeTextView;
    this.viewGradient = viewGradient;
    this.viewGradientHolder = viewGradientHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the root, which bind needs. The parent, when
    // present, only supplies its layout params.
    View root = inflater.inflate(R.layout.item_bet_slip, parent, false);
    // Setting attachToParent with a null parent fails at addView, since the parent is used
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetSlipBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // missing.
    int id;
    // Every break leaves this block and falls through to the exception below. The return inside
    // runs only when no lookup came back null.
    missingId: {
      id = R.id.acceptButton;
      // Searches the root's descendants by id. It yields null when none matches, which triggers
      // the break.
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.animationArrow;
      ImageView animationArrow = ViewBindings.findChildViewById(rootView, id);
      if (animationArrow == null) {
        break missingId;
      }

      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.binImageView;
      ImageView binImageView = ViewBindings.findChildViewById(rootView, id);
      if (binImageView == null) {
        break missingId;
      }

      id = R.id.coeffTextView;
      TextView coeffTextView = ViewBindings.findChildViewById(rootView, id);
      if (coeffTextView == null) {
        break missingId;
      }

      id = R.id.commonCoefText;
      LinearLayout commonCoefText = ViewBindings.findChildViewById(rootView, id);
      if (commonCoefText == null) {
        break missingId;
      }

      id = R.id.darkBack;
      View darkBack = ViewBindings.findChildViewById(rootView, id);
      if (darkBack == null) {
        break missingId;
      }

      // This resource id is snake_case while the field is camel-case; callers use the field name.
      id = R.id.detailed_status_text;
      TextView detailedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (detailedStatusText == null) {
        break missingId;
      }

      id = R.id.disableOutcome;
      View disableOutcome = ViewBindings.findChildViewById(rootView, id);
      if (disableOutcome == null) {
        break missingId;
      }

      id = R.id.eventHotIcon;
      ImageView eventHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventHotIcon == null) {
        break missingId;
      }

      id = R.id.groupOfBadges;
      LinearLayout groupOfBadges = ViewBindings.findChildViewById(rootView, id);
      if (groupOfBadges == null) {
        break missingId;
      }

      id = R.id.innerBackground;
      FrameLayout innerBackground = ViewBindings.findChildViewById(rootView, id);
      if (innerBackground == null) {
        break missingId;
      }

      id = R.id.liveImageView;
      // Fetched as a plain View because it is the root of an included layout. The nested binding
      // is built from it right after the null check.
      View liveImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveImageView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. A failure inside the included layout
      // therefore surfaces before any missing view further down this list is checked.
      ItemLiveIconBinding liveImageView_binding = ItemLiveIconBinding.bind(liveImageView);

      id = R.id.mainHolder;
      LinearLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.marketTextView;
      TextView marketTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketTextView == null) {
        break missingId;
      }

      id = R.id.oldCoefLayout;
      LinearLayout oldCoefLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldCoefLayout == null) {
        break missingId;
      }

      id = R.id.oldCoeffTextView;
      TextView oldCoeffTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldCoeffTextView == null) {
        break missingId;
      }

      id = R.id.outrightImageView;
      View outrightImageView = ViewBindings.findChildViewById(rootView, id);
      if (outrightImageView == null) {
        break missingId;
      }
      // Same pattern as the live icon: the included root goes to its own binding, and any
      // exception from that call leaves this method directly.
      ItemOutrigntIconBinding outrightImageView_binding = ItemOutrigntIconBinding.bind(outrightImageView);

      // Taken from rootView by cast instead of a lookup, because the child search never checks the
      // root. The cast runs before the remaining lookups, so a non-ConstraintLayout root fails
      // here even if a later child is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scoreAndTeamsGroup;
      LinearLayout scoreAndTeamsGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreAndTeamsGroup == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      // Same naming rule as detailed_status_text: the id status_text feeds the field statusText.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.teamsTextView;
      TextView teamsTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamsTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewGradientHolder;
      FrameLayout viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHolder == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups and both nested bindings succeed.
      // liveImageView and outrightImageView are passed as their bindings, not as the raw views
      // found.
      return new ItemBetSlipBinding((ConstraintLayout) rootView, acceptButton, animationArrow,
          background, binImageView, coeffTextView, commonCoefText, darkBack, detailedStatusText,
          disableOutcome, eventHotIcon, groupOfBadges, innerBackground, liveImageView_binding,
          mainHolder, marketTextView, oldCoefLayout, oldCoeffTextView, outrightImageView_binding,
          rootLayout, scoreAndTeamsGroup, scoreTextView, separatorView, sportImageView, statusText,
          teamsTextView, timeTextView, viewGradient, viewGradientHolder);
    }
    // Example: if every view up to timeTextView exists but viewGradient is absent, id equals
    // R.id.viewGradient here. The message then carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
