/*
 * Binds the score-fields layout, whose LinearLayout root holds a circle image, a main score, a
 * middle score and a score type text for each of two teams. Both inflate overloads end in bind.
 * bind looks up the eight children in order and passes them, together with the cast root, to the
 * private constructor, which keeps them in final fields. The first missing id stops the process
 * with an exception naming it.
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

public final class ViewScoreFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView team1CircleImage;

  @NonNull
  public final TextView team1MainScoreView;

  @NonNull
  public final TextView team1MiddleScore;

  @NonNull
  public final TextView team1ScoreType;

  @NonNull
  public final ImageView team2CircleImage;

  @NonNull
  public final TextView team2MainScoreView;

  @NonNull
  public final TextView team2MiddleScore;

  @NonNull
  public final TextView team2ScoreType;

  private ViewScoreFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView team1CircleImage, @NonNull TextView team1MainScoreView,
      @NonNull TextView team1MiddleScore, @NonNull TextView team1ScoreType,
      @NonNull ImageView team2CircleImage, @NonNull TextView team2MainScoreView,
      @NonNull TextView team2MiddleScore, @NonNull TextView team2ScoreType) {
    this.rootView = rootView;
    this.team1CircleImage = team1CircleImage;
    this.team1MainScoreView = team1MainScoreView;
    this.team1MiddleScore = team1MiddleScore;
    this.team1ScoreType = team1ScoreType;
    this.team2CircleImage = team2CircleImage;
    this.team2MainScoreView = team2MainScoreView;
    this.team2MiddleScore = team2MiddleScore;
    this.team2ScoreType = team2ScoreType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no LayoutParams from a parent until other
    // code adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_score_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreFieldsBinding bind(@NonNull View rootView) {
    int id;
    // The team1 ids are checked before the team2 ids. For example, if both team1ScoreType and
    // team2MainScoreView are missing, id holds R.id.team1ScoreType at the break, and that is the
    // name reported.
    missingId: {
      id = R.id.team1CircleImage;
      ImageView team1CircleImage = ViewBindings.findChildViewById(rootView, id);
      if (team1CircleImage == null) {
        break missingId;
      }

      id = R.id.team1MainScoreView;
      TextView team1MainScoreView = ViewBindings.findChildViewById(rootView, id);
      if (team1MainScoreView == null) {
        break missingId;
      }

      id = R.id.team1MiddleScore;
      TextView team1MiddleScore = ViewBindings.findChildViewById(rootView, id);
      if (team1MiddleScore == null) {
        break missingId;
      }

      id = R.id.team1ScoreType;
      TextView team1ScoreType = ViewBindings.findChildViewById(rootView, id);
      if (team1ScoreType == null) {
        break missingId;
      }

      id = R.id.team2CircleImage;
      ImageView team2CircleImage = ViewBindings.findChildViewById(rootView, id);
      if (team2CircleImage == null) {
        break missingId;
      }

      id = R.id.team2MainScoreView;
      TextView team2MainScoreView = ViewBindings.findChildViewById(rootView, id);
      if (team2MainScoreView == null) {
        break missingId;
      }

      id = R.id.team2MiddleScore;
      TextView team2MiddleScore = ViewBindings.findChildViewById(rootView, id);
      if (team2MiddleScore == null) {
        break missingId;
      }

      id = R.id.team2ScoreType;
      TextView team2ScoreType = ViewBindings.findChildViewById(rootView, id);
      if (team2ScoreType == null) {
        break missingId;
      }

      // Runs only after all eight children were found. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ViewScoreFieldsBinding((LinearLayout) rootView, team1CircleImage,
          team1MainScoreView, team1MiddleScore, team1ScoreType, team2CircleImage,
          team2MainScoreView, team2MiddleScore, team2ScoreType);
    }
    // id still holds the failed lookup's id, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
