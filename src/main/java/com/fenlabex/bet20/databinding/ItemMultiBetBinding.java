/*
 * Gives typed access to the views of the multi-bet row, whose root is a LinearLayout. inflate
 * creates the layout and hands it to bind, which resolves twelve children in order and throws a
 * NullPointerException naming the first missing id. Two of the children are included sub-layouts.
 * Their roots are found like any other view and then passed to ItemLiveIconBinding.bind and
 * ItemOutrigntIconBinding.bind, so the holder exposes nested bindings rather than bare views.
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
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.TeamsScoresView;

public final class ItemMultiBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventHotIcon;

  /**
   * A nested binding over the included live-icon layout; its getRoot reaches the included view
   * itself.
   */
  @NonNull
  public final ItemLiveIconBinding eventStatusIcon;

  @NonNull
  public final TextView eventStatusText;

  @NonNull
  public final LinearLayout imageAndTeamsLayout;

  @NonNull
  public final TextView marketText;

  /**
   * A nested binding whose root is itself a TextView, so its getRoot is the badge view.
   */
  @NonNull
  public final ItemOutrigntIconBinding outrightBadge;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TeamsScoresView teamsScores;

  @NonNull
  public final TextView teamsText;

  @NonNull
  public final TextView textCoefficient;

  private ItemMultiBetBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventHotIcon,
      @NonNull ItemLiveIconBinding eventStatusIcon, @NonNull TextView eventStatusText,
      @NonNull LinearLayout imageAndTeamsLayout, @NonNull TextView marketText,
      @NonNull ItemOutrigntIconBinding outrightBadge, @NonNull View separator,
      @NonNull ImageView sportIcon, @NonNull TextView statusText,
      @NonNull TeamsScoresView teamsScores, @NonNull TextView teamsText,
      @NonNull TextView textCoefficient) {
    this.rootView = rootView;
    this.eventHotIcon = eventHotIcon;
    this.eventStatusIcon = eventStatusIcon;
    this.eventStatusText = eventStatusText;
    this.imageAndTeamsLayout = imageAndTeamsLayout;
    this.marketText = marketText;
    this.outrightBadge = outrightBadge;
    this.separator = separator;
    this.sportIcon = sportIcon;
    this.statusText = statusText;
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
  public static ItemMultiBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiBetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.eventHotIcon;
      ImageView eventHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventHotIcon == null) {
        break missingId;
      }

      id = R.id.eventStatusIcon;
      // Fetched as a plain View because only its presence is checked here. Typed access comes from
      // the nested bind that follows.
      View eventStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusIcon == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any failure inside
      // it propagates from this call rather than through the missingId break.
      ItemLiveIconBinding binding_eventStatusIcon = ItemLiveIconBinding.bind(eventStatusIcon);

      id = R.id.eventStatusText;
      TextView eventStatusText = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusText == null) {
        break missingId;
      }

      id = R.id.imageAndTeamsLayout;
      LinearLayout imageAndTeamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAndTeamsLayout == null) {
        break missingId;
      }

      id = R.id.marketText;
      TextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      // The layout id is outright_badge while the field is outrightBadge. A missing view is
      // reported under the underscored resource name.
      id = R.id.outright_badge;
      View outrightBadge = ViewBindings.findChildViewById(rootView, id);
      if (outrightBadge == null) {
        break missingId;
      }
      // ItemOutrigntIconBinding.bind casts this view to TextView, so the included root must be a
      // TextView or binding fails with ClassCastException.
      ItemOutrigntIconBinding binding_outrightBadge = ItemOutrigntIconBinding.bind(outrightBadge);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.teamsScores;
      // The generic lookup returns the type the call site expects. If the view with this id is not
      // a TeamsScoresView, this assignment throws ClassCastException.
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

      // Passes the nested bindings rather than the raw included views. The root cast requires the
      // bound view to be a LinearLayout.
      return new ItemMultiBetBinding((LinearLayout) rootView, eventHotIcon, binding_eventStatusIcon,
          eventStatusText, imageAndTeamsLayout, marketText, binding_outrightBadge, separator,
          sportIcon, statusText, teamsScores, teamsText, textCoefficient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
