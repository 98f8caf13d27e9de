/*
 * Binds betters_tournament_win: a CardView root with two TextView labels, two ImageViews and a
 * title. inflate expands the layout, adds it to a parent only when asked, and defers to bind. bind
 * fetches the five children in field order and builds the holder. It stops at the first missing
 * child with a NullPointerException that names its resource id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class BettersTournamentWinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView congratulationLabel;

  @NonNull
  public final ImageView imageViewArrow1;

  /**
   * The field is camel-cased, but the layout id it binds is imageViewTournament_win, as bind
   * shows.
   */
  @NonNull
  public final ImageView imageViewTournamentWin;

  @NonNull
  public final TextView startSoonLabel;

  @NonNull
  public final TextView title;

  private BettersTournamentWinBinding(@NonNull CardView rootView,
      @NonNull TextView congratulationLabel, @NonNull ImageView imageViewArrow1,
      @NonNull ImageView imageViewTournamentWin, @NonNull TextView startSoonLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.congratulationLabel = congratulationLabel;
    this.imageViewArrow1 = imageViewArrow1;
    this.imageViewTournamentWin = imageViewTournamentWin;
    this.startSoonLabel = startSoonLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BettersTournamentWinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettersTournamentWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.betters_tournament_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettersTournamentWinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so at a break id names the child that was not found, and later
    // children are not searched.
    missingId: {
      id = R.id.congratulationLabel;
      TextView congratulationLabel = ViewBindings.findChildViewById(rootView, id);
      if (congratulationLabel == null) {
        break missingId;
      }

      id = R.id.imageViewArrow1;
      ImageView imageViewArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow1 == null) {
        break missingId;
      }

      // Uses R.id.imageViewTournament_win. Renaming that id in the layout without changing this
      // line breaks the build, because the R field would no longer exist.
      id = R.id.imageViewTournament_win;
      ImageView imageViewTournamentWin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTournamentWin == null) {
        break missingId;
      }

      id = R.id.startSoonLabel;
      TextView startSoonLabel = ViewBindings.findChildViewById(rootView, id);
      if (startSoonLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new BettersTournamentWinBinding((CardView) rootView, congratulationLabel,
          imageViewArrow1, imageViewTournamentWin, startSoonLabel, title);
    }
    // Example: with imageViewArrow1 missing, the message ends with the package:id/imageViewArrow1
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
