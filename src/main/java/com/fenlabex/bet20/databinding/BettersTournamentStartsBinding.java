/*
 * Binds betters_tournament_starts: a CardView root holding ten required children. These are a
 * Group, the app's GreenButtonView join button, two AppCompatButtons, five TextViews and a plain
 * View named view1. inflate expands the layout, attaches it to the parent only on request, and
 * passes the root to bind. bind finds every child in field order and builds the holder, or throws
 * a NullPointerException naming the first id it could not find. A child found under the right id
 * but of another class makes bind throw ClassCastException instead.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.GreenButtonView;

public final class BettersTournamentStartsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Setting this Group's visibility applies to the views it references. Which views those are is
   * set in the layout, not here.
   */
  @NonNull
  public final Group authorizedUserButtons;

  /**
   * GreenButtonView comes from the app's own package. The assignment in bind casts the found view
   * to it, so the layout must declare this id on that class.
   */
  @NonNull
  public final GreenButtonView btnJoin;

  @NonNull
  public final AppCompatButton btnLeaderboards;

  @NonNull
  public final AppCompatButton btnLeaderboardsGuest;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelPrizeFund;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valuePrizeFund;

  /**
   * view1 is held as a bare View. This class gives it no role beyond being required.
   */
  @NonNull
  public final View view1;

  private BettersTournamentStartsBinding(@NonNull CardView rootView,
      @NonNull Group authorizedUserButtons, @NonNull GreenButtonView btnJoin,
      @NonNull AppCompatButton btnLeaderboards, @NonNull AppCompatButton btnLeaderboardsGuest,
      @NonNull TextView daysLeft, @NonNull TextView description, @NonNull TextView labelPrizeFund,
      @NonNull TextView title, @NonNull TextView valuePrizeFund, @NonNull View view1) {
    this.rootView = rootView;
    this.authorizedUserButtons = authorizedUserButtons;
    this.btnJoin = btnJoin;
    this.btnLeaderboards = btnLeaderboards;
    this.btnLeaderboardsGuest = btnLeaderboardsGuest;
    this.daysLeft = daysLeft;
    this.description = description;
    this.labelPrizeFund = labelPrizeFund;
    this.title = title;
    this.valuePrizeFund = valuePrizeFund;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BettersTournamentStartsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettersTournamentStartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.betters_tournament_starts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettersTournamentStartsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and id is updated before each one. Example: with only
    // btnLeaderboardsGuest and view1 missing, the block exits at btnLeaderboardsGuest, the fourth
    // lookup.
    missingId: {
      id = R.id.authorizedUserButtons;
      Group authorizedUserButtons = ViewBindings.findChildViewById(rootView, id);
      if (authorizedUserButtons == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      // findChildViewById is generic, so the cast happens on this assignment. A view with this id
      // that is not a GreenButtonView throws ClassCastException here.
      GreenButtonView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnLeaderboards;
      AppCompatButton btnLeaderboards = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboards == null) {
        break missingId;
      }

      id = R.id.btnLeaderboardsGuest;
      AppCompatButton btnLeaderboardsGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboardsGuest == null) {
        break missingId;
      }

      id = R.id.daysLeft;
      TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.labelPrizeFund;
      TextView labelPrizeFund = ViewBindings.findChildViewById(rootView, id);
      if (labelPrizeFund == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valuePrizeFund;
      TextView valuePrizeFund = ViewBindings.findChildViewById(rootView, id);
      if (valuePrizeFund == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new BettersTournamentStartsBinding((CardView) rootView, authorizedUserButtons, btnJoin,
          btnLeaderboards, btnLeaderboardsGuest, daysLeft, description, labelPrizeFund, title,
          valuePrizeFund, view1);
    }
    // getResourceName gives the package:id/name form of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
