/*
 * Binds betters_tournament_person_in_game: a CardView root with a daysLeft TextView, a
 * RecyclerView, a plain View stopWatchImg and a title TextView. bind gathers the four children in
 * order and builds the holder, or throws naming the first missing id. inflate wraps bind,
 * expanding the layout and attaching it only when asked. bind sets no adapter or layout manager on
 * the RecyclerView.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class BettersTournamentPersonInGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View stopWatchImg;

  @NonNull
  public final TextView title;

  private BettersTournamentPersonInGameBinding(@NonNull CardView rootView,
      @NonNull TextView daysLeft, @NonNull RecyclerView recyclerView, @NonNull View stopWatchImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.daysLeft = daysLeft;
    this.recyclerView = recyclerView;
    this.stopWatchImg = stopWatchImg;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BettersTournamentPersonInGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettersTournamentPersonInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. attachToParent true with a null parent would
    // throw at addView.
    View root = inflater.inflate(R.layout.betters_tournament_person_in_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettersTournamentPersonInGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before the search, so at a break id names exactly the child that came
    // back null.
    missingId: {
      id = R.id.daysLeft;
      TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stopWatchImg;
      // Typed only as View, so this child may be any view class in the layout.
      View stopWatchImg = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new BettersTournamentPersonInGameBinding((CardView) rootView, daysLeft, recyclerView,
          stopWatchImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
