/*
 * Binds the event_league_item_view layout, a LinearLayout row with an ImageView and a TextView.
 * The inflate overloads build the row and pass it to bind. bind finds both children once and keeps
 * them in final fields, reached alongside the root from getRoot.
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

public final class EventLeagueItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leagueImageView;

  @NonNull
  public final TextView leagueTextView;

  private EventLeagueItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leagueImageView, @NonNull TextView leagueTextView) {
    this.rootView = rootView;
    this.leagueImageView = leagueImageView;
    this.leagueTextView = leagueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLeagueItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLeagueItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. If attachToParent is true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.event_league_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLeagueItemViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // leagueImageView is checked before leagueTextView. If both are missing, the message names
    // leagueImageView.
    missingId: {
      id = R.id.leagueImageView;
      ImageView leagueImageView = ViewBindings.findChildViewById(rootView, id);
      if (leagueImageView == null) {
        break missingId;
      }

      id = R.id.leagueTextView;
      TextView leagueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leagueTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new EventLeagueItemViewBinding((LinearLayout) rootView, leagueImageView,
          leagueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
