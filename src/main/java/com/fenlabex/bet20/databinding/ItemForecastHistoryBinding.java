/*
 * Binds the item_forecast_history layout: it finds thirteen child views by id under a
 * ConstraintLayout root and keeps them in final fields. The inflate overloads create the view tree
 * and pass it to bind, while bind alone can wrap a tree that already exists. Construction happens
 * only after every lookup has succeeded; the first missing id stops it with a NullPointerException
 * that names that id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.MultibetStatusView;
import com.fenlabex.bet20.architecture.features.my_bets.presentation.SportIconsView;

public final class ItemForecastHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView dateForecastText;

  @NonNull
  public final TextView forecastLobbyTitle;

  /**
   * The field types come from the project's own view classes as well as the platform, so the
   * layout must use exactly these classes under these ids.
   */
  @NonNull
  public final MultibetStatusView forecastStatusesView;

  @NonNull
  public final TextView idForecastText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView outcomeWinValue100;

  @NonNull
  public final TextView outcomeWinValue1000;

  @NonNull
  public final TextView outcomeWinValue50;

  @NonNull
  public final TextView outcomesNumberTextView;

  @NonNull
  public final TextView separatorDot;

  @NonNull
  public final SportIconsView sportIconsView;

  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this constructor, with the root and all thirteen views already checked for
   * null.
   */
  private ItemForecastHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpacer, @NonNull TextView dateForecastText,
      @NonNull TextView forecastLobbyTitle, @NonNull MultibetStatusView forecastStatusesView,
      @NonNull TextView idForecastText, @NonNull View line, @NonNull TextView outcomeWinValue100,
      @NonNull TextView outcomeWinValue1000, @NonNull TextView outcomeWinValue50,
      @NonNull TextView outcomesNumberTextView, @NonNull TextView separatorDot,
      @NonNull SportIconsView sportIconsView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.dateForecastText = dateForecastText;
    this.forecastLobbyTitle = forecastLobbyTitle;
    this.forecastStatusesView = forecastStatusesView;
    this.idForecastText = idForecastText;
    this.line = line;
    this.outcomeWinValue100 = outcomeWinValue100;
    this.outcomeWinValue1000 = outcomeWinValue1000;
    this.outcomeWinValue50 = outcomeWinValue50;
    this.outcomesNumberTextView = outcomesNumberTextView;
    this.separatorDot = separatorDot;
    this.sportIconsView = sportIconsView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root then gets no layout params from a parent until
   * it is added somewhere.
   */
  @NonNull
  public static ItemForecastHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, never to attach, so attaching happens
    // at most once, in the branch below.
    View root = inflater.inflate(R.layout.item_forecast_history, parent, false);
    // Requires a non-null parent when true, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing all thirteen ids, whether
   * it came from inflate or from elsewhere.
   */
  @NonNull
  public static ItemForecastHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving this labeled block through break means a view was missing, and id holds the id of
    // that view.
    missingId: {
      id = R.id.bottomSpacer;
      // The lookup result takes the type of the variable it is assigned to, so a view of another
      // class under this id would fail with ClassCastException instead of the missing-view
      // message.
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.dateForecastText;
      TextView dateForecastText = ViewBindings.findChildViewById(rootView, id);
      if (dateForecastText == null) {
        break missingId;
      }

      id = R.id.forecastLobbyTitle;
      TextView forecastLobbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (forecastLobbyTitle == null) {
        break missingId;
      }

      id = R.id.forecastStatusesView;
      MultibetStatusView forecastStatusesView = ViewBindings.findChildViewById(rootView, id);
      if (forecastStatusesView == null) {
        break missingId;
      }

      id = R.id.idForecastText;
      TextView idForecastText = ViewBindings.findChildViewById(rootView, id);
      if (idForecastText == null) {
        break missingId;
      }

      // If every earlier lookup succeeds and this one returns null, the loop of checks stops here,
      // and the error names line even if views checked later are also absent.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.outcomeWinValue100;
      TextView outcomeWinValue100 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeWinValue100 == null) {
        break missingId;
      }

      id = R.id.outcomeWinValue1000;
      TextView outcomeWinValue1000 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeWinValue1000 == null) {
        break missingId;
      }

      id = R.id.outcomeWinValue50;
      TextView outcomeWinValue50 = ViewBindings.findChildViewById(rootView, id);
      if (outcomeWinValue50 == null) {
        break missingId;
      }

      id = R.id.outcomesNumberTextView;
      TextView outcomesNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (outcomesNumberTextView == null) {
        break missingId;
      }

      id = R.id.separatorDot;
      TextView separatorDot = ViewBindings.findChildViewById(rootView, id);
      if (separatorDot == null) {
        break missingId;
      }

      id = R.id.sportIconsView;
      SportIconsView sportIconsView = ViewBindings.findChildViewById(rootView, id);
      if (sportIconsView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reaching this line proves all thirteen lookups returned views, which is what lets the
      // fields be declared NonNull.
      return new ItemForecastHistoryBinding((ConstraintLayout) rootView, bottomSpacer,
          dateForecastText, forecastLobbyTitle, forecastStatusesView, idForecastText, line,
          outcomeWinValue100, outcomeWinValue1000, outcomeWinValue50, outcomesNumberTextView,
          separatorDot, sportIconsView, statusText);
    }
    // Converts the int id into its resource name so the exception message is readable, for example
    // one that ends in id/statusText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
