/*
 * Gives typed access to every view of the my-bet row layout, whose root is a LinearLayout. inflate
 * creates the layout and hands it to bind, which resolves twenty-one children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Two of them, ic_live and
 * ic_outright, are included layouts wrapped in their own bindings. Several others are custom view
 * classes from the app's bet screens, which the lookup returns already typed.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.MultibetStatusView;
import com.fenlabex.bet20.architecture.features.my_bets.presentation.SportIconsView;
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton;
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.TeamsScoresView;

public final class ItemMyBetBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView eventHotIcon;

  /**
   * A binding over the included layout with id ic_live, built by ItemLiveIconBinding.bind after
   * the lookup succeeds.
   */
  @NonNull
  public final ItemLiveIconBinding icLive;

  /**
   * A binding over the included layout with id ic_outright. That layout's root is a TextView, as
   * ItemOutrigntIconBinding requires.
   */
  @NonNull
  public final ItemOutrigntIconBinding icOutright;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView isProtectedImage;

  @NonNull
  public final TextView marketText;

  @NonNull
  public final TextView outcomesCountText;

  @NonNull
  public final LinearLayout outcomesIconContainer;

  @NonNull
  public final TextView possibleWinText;

  @NonNull
  public final SportIconsView sportIconsView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MultibetStatusView statusesHolder;

  @NonNull
  public final ImageView strikeLineImageView;

  @NonNull
  public final SwipeButton swipeButton;

  @NonNull
  public final TeamsScoresView teamsScores;

  @NonNull
  public final TextView teamsText;

  @NonNull
  public final TextView textCoefficient;

  /**
   * Private, so holders are made only by bind, which has already confirmed that every argument is
   * non-null.
   */
  private ItemMyBetBinding(@NonNull LinearLayout rootView, @NonNull TextView betText,
      @NonNull TextView dateText, @NonNull ImageView eventHotIcon,
      @NonNull ItemLiveIconBinding icLive, @NonNull ItemOutrigntIconBinding icOutright,
      @NonNull TextView idText, @NonNull ImageView imageArrow, @NonNull ImageView imageGift,
      @NonNull ImageView isProtectedImage, @NonNull TextView marketText,
      @NonNull TextView outcomesCountText, @NonNull LinearLayout outcomesIconContainer,
      @NonNull TextView possibleWinText, @NonNull SportIconsView sportIconsView,
      @NonNull TextView statusText, @NonNull MultibetStatusView statusesHolder,
      @NonNull ImageView strikeLineImageView, @NonNull SwipeButton swipeButton,
      @NonNull TeamsScoresView teamsScores, @NonNull TextView teamsText,
      @NonNull TextView textCoefficient) {
    this.rootView = rootView;
    this.betText = betText;
    this.dateText = dateText;
    this.eventHotIcon = eventHotIcon;
    this.icLive = icLive;
    this.icOutright = icOutright;
    this.idText = idText;
    this.imageArrow = imageArrow;
    this.imageGift = imageGift;
    this.isProtectedImage = isProtectedImage;
    this.marketText = marketText;
    this.outcomesCountText = outcomesCountText;
    this.outcomesIconContainer = outcomesIconContainer;
    this.possibleWinText = possibleWinText;
    this.sportIconsView = sportIconsView;
    this.statusText = statusText;
    this.statusesHolder = statusesHolder;
    this.strikeLineImageView = strikeLineImageView;
    this.swipeButton = swipeButton;
    this.teamsScores = teamsScores;
    this.teamsText = teamsText;
    this.textCoefficient = textCoefficient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding happens afterwards so
    // bind sees the row root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the view that was
    // not found. If both dateText and swipeButton are missing, only dateText is reported because
    // it is checked first.
    missingId: {
      id = R.id.betText;
      TextView betText = ViewBindings.findChildViewById(rootView, id);
      if (betText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.eventHotIcon;
      ImageView eventHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventHotIcon == null) {
        break missingId;
      }

      id = R.id.ic_live;
      View icLive = ViewBindings.findChildViewById(rootView, id);
      if (icLive == null) {
        break missingId;
      }
      // Reached only once icLive is non-null. Errors raised by the nested bind are not turned into
      // the missing-id message below.
      ItemLiveIconBinding binding_icLive = ItemLiveIconBinding.bind(icLive);

      id = R.id.ic_outright;
      View icOutright = ViewBindings.findChildViewById(rootView, id);
      if (icOutright == null) {
        break missingId;
      }
      // The included view must be a TextView, because ItemOutrigntIconBinding.bind casts its
      // argument to one.
      ItemOutrigntIconBinding binding_icOutright = ItemOutrigntIconBinding.bind(icOutright);

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageGift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.isProtectedImage;
      ImageView isProtectedImage = ViewBindings.findChildViewById(rootView, id);
      if (isProtectedImage == null) {
        break missingId;
      }

      id = R.id.marketText;
      TextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      id = R.id.outcomesCountText;
      TextView outcomesCountText = ViewBindings.findChildViewById(rootView, id);
      if (outcomesCountText == null) {
        break missingId;
      }

      id = R.id.outcomesIconContainer;
      LinearLayout outcomesIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (outcomesIconContainer == null) {
        break missingId;
      }

      id = R.id.possibleWinText;
      TextView possibleWinText = ViewBindings.findChildViewById(rootView, id);
      if (possibleWinText == null) {
        break missingId;
      }

      id = R.id.sportIconsView;
      // Custom view types come back from the generic lookup as declared here. A view of another
      // class under this id fails with ClassCastException at this assignment.
      SportIconsView sportIconsView = ViewBindings.findChildViewById(rootView, id);
      if (sportIconsView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusesHolder;
      MultibetStatusView statusesHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusesHolder == null) {
        break missingId;
      }

      id = R.id.strikeLineImageView;
      ImageView strikeLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (strikeLineImageView == null) {
        break missingId;
      }

      id = R.id.swipeButton;
      // Like the other custom views, SwipeButton is only checked for presence here; nothing is
      // configured on it.
      SwipeButton swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.teamsScores;
      TeamsScoresView teamsScores = ViewBindings.findChildViewById(rootView, id);
      if (teamsScores == null) {
        break missingId;
      }

      id = R.id.teamsText;
      TextView teamsText = ViewBindings.findChildViewById(rootView, id);
      if (teamsText == null) {
        break missingId;
      }

      id = R.id.textCoefficient;
      TextView textCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (textCoefficient == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Binding a view whose root has another type throws
      // ClassCastException after all children were found.
      return new ItemMyBetBinding((LinearLayout) rootView, betText, dateText, eventHotIcon,
          binding_icLive, binding_icOutright, idText, imageArrow, imageGift, isProtectedImage,
          marketText, outcomesCountText, outcomesIconContainer, possibleWinText, sportIconsView,
          statusText, statusesHolder, strikeLineImageView, swipeButton, teamsScores, teamsText,
          textCoefficient);
    }
    // getResourceName turns the failed id into a readable name, such as one ending in :id/ic_live.
    // If the id has no resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
