/*
 * Binds the event_item_view layout, a LinearLayout row with views for the teams, times, status,
 * score, red cards and several icons. One of those children is itself an included layout, and it
 * gets its own nested binding. Both inflate overloads produce the tree and hand it to bind. bind
 * resolves each id in turn, wraps the included layout through ItemLiveIconBinding.bind, and builds
 * the object only when every step succeeds. Code that fills the row then reads the public fields,
 * including eventStatusIcon to reach the nested layout's own views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.events.ScoreFieldsView;

public final class EventItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventHotIcon;

  /**
   * Unlike the other fields, this is a binding rather than a view. It wraps the view found under
   * R.id.eventStatusIcon, so the included layout's children are reached through it.
   */
  @NonNull
  public final ItemLiveIconBinding eventStatusIcon;

  @NonNull
  public final AppCompatTextView getAllOutcomesText;

  @NonNull
  public final ImageView icAnalytics;

  @NonNull
  public final ImageView icMarketsAnalytic;

  @NonNull
  public final ImageView icVideo;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final TextView redCardsTeam1;

  @NonNull
  public final TextView redCardsTeam2;

  @NonNull
  public final ScoreFieldsView scoreFields;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final LinearLayout statusHolder;

  @NonNull
  public final TextView team1TextView;

  @NonNull
  public final TextView team2TextView;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final TextView timeStatus;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private, so bind is the only way to get an instance, and it fills all eighteen child
   * references.
   */
  private EventItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventHotIcon,
      @NonNull ItemLiveIconBinding eventStatusIcon,
      @NonNull AppCompatTextView getAllOutcomesText, @NonNull ImageView icAnalytics,
      @NonNull ImageView icMarketsAnalytic, @NonNull ImageView icVideo,
      @NonNull AppCompatImageView imgStatus, @NonNull TextView redCardsTeam1,
      @NonNull TextView redCardsTeam2, @NonNull ScoreFieldsView scoreFields,
      @NonNull FrameLayout scoreLayout, @NonNull ImageView sportIcon,
      @NonNull LinearLayout statusHolder, @NonNull TextView team1TextView,
      @NonNull TextView team2TextView, @NonNull AppCompatTextView textStatus,
      @NonNull TextView timeStatus, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.eventHotIcon = eventHotIcon;
    this.eventStatusIcon = eventStatusIcon;
    this.getAllOutcomesText = getAllOutcomesText;
    this.icAnalytics = icAnalytics;
    this.icMarketsAnalytic = icMarketsAnalytic;
    this.icVideo = icVideo;
    this.imgStatus = imgStatus;
    this.redCardsTeam1 = redCardsTeam1;
    this.redCardsTeam2 = redCardsTeam2;
    this.scoreFields = scoreFields;
    this.scoreLayout = scoreLayout;
    this.sportIcon = sportIcon;
    this.statusHolder = statusHolder;
    this.team1TextView = team1TextView;
    this.team2TextView = team2TextView;
    this.textStatus = textStatus;
    this.timeStatus = timeStatus;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. It is attached afterwards,
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.event_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups follow field order from eventHotIcon to timeTextView and stop at the first null. If
    // eventHotIcon is found but getAllOutcomesText is missing, id holds R.id.getAllOutcomesText
    // and the message names it.
    missingId: {
      id = R.id.eventHotIcon;
      ImageView eventHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventHotIcon == null) {
        break missingId;
      }

      id = R.id.eventStatusIcon;
      // Looked up as a plain View, because it is the root of an included layout and not used
      // directly.
      View eventStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusIcon == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws comes out of
      // this method first. In that case the ids after it, such as getAllOutcomesText or
      // timeTextView, are never checked.
      ItemLiveIconBinding binding_eventStatusIcon = ItemLiveIconBinding.bind(eventStatusIcon);

      id = R.id.getAllOutcomesText;
      AppCompatTextView getAllOutcomesText = ViewBindings.findChildViewById(rootView, id);
      if (getAllOutcomesText == null) {
        break missingId;
      }

      id = R.id.icAnalytics;
      ImageView icAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (icAnalytics == null) {
        break missingId;
      }

      id = R.id.icMarketsAnalytic;
      ImageView icMarketsAnalytic = ViewBindings.findChildViewById(rootView, id);
      if (icMarketsAnalytic == null) {
        break missingId;
      }

      id = R.id.icVideo;
      ImageView icVideo = ViewBindings.findChildViewById(rootView, id);
      if (icVideo == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.redCardsTeam1;
      TextView redCardsTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (redCardsTeam1 == null) {
        break missingId;
      }

      id = R.id.redCardsTeam2;
      TextView redCardsTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (redCardsTeam2 == null) {
        break missingId;
      }

      id = R.id.scoreFields;
      ScoreFieldsView scoreFields = ViewBindings.findChildViewById(rootView, id);
      if (scoreFields == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      FrameLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.statusHolder;
      LinearLayout statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      id = R.id.team1TextView;
      TextView team1TextView = ViewBindings.findChildViewById(rootView, id);
      if (team1TextView == null) {
        break missingId;
      }

      id = R.id.team2TextView;
      TextView team2TextView = ViewBindings.findChildViewById(rootView, id);
      if (team2TextView == null) {
        break missingId;
      }

      id = R.id.textStatus;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.timeStatus;
      TextView timeStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeStatus == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new EventItemViewBinding((LinearLayout) rootView, eventHotIcon, binding_eventStatusIcon,
          getAllOutcomesText, icAnalytics, icMarketsAnalytic, icVideo, imgStatus, redCardsTeam1,
          redCardsTeam2, scoreFields, scoreLayout, sportIcon, statusHolder, team1TextView,
          team2TextView, textStatus, timeStatus, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
