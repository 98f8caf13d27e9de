/*
 * Binds the betters_tournament_lose layout, whose root is a CardView holding two ImageViews and a
 * title TextView. inflate builds the view tree and defers to bind. bind fetches the three children
 * in field order and wraps them with the root. The first child not found aborts with a
 * NullPointerException naming its resource id.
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

public final class BettersTournamentLoseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewArrow1;

  @NonNull
  public final ImageView imageViewArrow2;

  @NonNull
  public final TextView title;

  private BettersTournamentLoseBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewArrow1, @NonNull ImageView imageViewArrow2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageViewArrow1 = imageViewArrow1;
    this.imageViewArrow2 = imageViewArrow2;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BettersTournamentLoseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout_ attributes on the layout root, since
    // there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BettersTournamentLoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the returned view is the
    // layout root in both cases, which bind then casts.
    View root = inflater.inflate(R.layout.betters_tournament_lose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BettersTournamentLoseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: in a layout where imageViewArrow2 is missing, id equals R.id.imageViewArrow2 at the
    // break, and title is never looked up.
    missingId: {
      id = R.id.imageViewArrow1;
      ImageView imageViewArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow1 == null) {
        break missingId;
      }

      id = R.id.imageViewArrow2;
      ImageView imageViewArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new BettersTournamentLoseBinding((CardView) rootView, imageViewArrow1, imageViewArrow2,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
