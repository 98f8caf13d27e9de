/*
 * Binds the view_team_score layout: a RelativeLayout root with three TextViews, two for the team
 * scores and one for the separator between them. inflate creates the tree and forwards its root to
 * bind. bind looks the three views up by id, aborts with a NullPointerException naming the first
 * absent one, and otherwise stores them through the private constructor. The fields are final, so
 * the binding always refers to the views found at bind time.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewTeamScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * separatorColon is a TextView like the two score fields, so its text can be changed the same
   * way.
   */
  @NonNull
  public final TextView separatorColon;

  @NonNull
  public final TextView team1ScoreText;

  @NonNull
  public final TextView team2ScoreText;

  private ViewTeamScoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView separatorColon,
      @NonNull TextView team1ScoreText, @NonNull TextView team2ScoreText) {
    this.rootView = rootView;
    this.separatorColon = separatorColon;
    this.team1ScoreText = team1ScoreText;
    this.team2ScoreText = team2ScoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflating, so bind receives the layout root;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_team_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order separator, team 1, team 2, and id holds the one in progress, so on
    // a break the message names the earliest view missing.
    missingId: {
      id = R.id.separatorColon;
      TextView separatorColon = ViewBindings.findChildViewById(rootView, id);
      if (separatorColon == null) {
        break missingId;
      }

      id = R.id.team1ScoreText;
      TextView team1ScoreText = ViewBindings.findChildViewById(rootView, id);
      if (team1ScoreText == null) {
        break missingId;
      }

      id = R.id.team2ScoreText;
      TextView team2ScoreText = ViewBindings.findChildViewById(rootView, id);
      if (team2ScoreText == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a RelativeLayout.
      return new ViewTeamScoreBinding((RelativeLayout) rootView, separatorColon, team1ScoreText,
          team2ScoreText);
    }
    // Resolves the failing id to its package:type/name form before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
