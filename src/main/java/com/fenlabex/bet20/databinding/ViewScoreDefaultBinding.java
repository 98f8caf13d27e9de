/*
 * Holds typed references to the views of the score layout, so callers can reach each child without
 * looking it up by id again. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes a root that is already inflated straight to bind.
 * bind looks up the required ids in a fixed order and hands every child it finds to the private
 * constructor, which stores them in final fields. If any id is missing, no binding is built and
 * the exception names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;

public final class ViewScoreDefaultBinding implements ViewBinding {
  /**
   * This is the top ConstraintLayout of the layout, and getRoot returns it. It is a different
   * object from the public rootView field, which is a LinearLayout child found by the id rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View backgroundTeam1;

  @NonNull
  public final View backgroundTeam2;

  @NonNull
  public final LinearLayout currentPeriodLayout;

  @NonNull
  public final TextView hCurrent;

  @NonNull
  public final TextView hTennisTotal;

  @NonNull
  public final TextView hs;

  @NonNull
  public final ImageView navigationImageView;

  @NonNull
  public final EpoxyRecyclerView recyclerViewScoreMain;

  @NonNull
  public final EpoxyRecyclerView recyclerViewScoreSub;

  /**
   * Despite its name, this is a child looked up by R.id.rootView and typed as a LinearLayout. It
   * is not the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView t1Current;

  @NonNull
  public final TextView t1TennisTotal;

  @NonNull
  public final TextView t2Current;

  @NonNull
  public final TextView t2TennisTotal;

  @NonNull
  public final TextView team1TotalScoreView;

  @NonNull
  public final TextView team2TotalScoreView;

  @NonNull
  public final LinearLayout totalTennisLayout;

  private ViewScoreDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundTeam1, @NonNull View backgroundTeam2,
      @NonNull LinearLayout currentPeriodLayout, @NonNull TextView hCurrent,
      @NonNull TextView hTennisTotal, @NonNull TextView hs, @NonNull ImageView navigationImageView,
      @NonNull EpoxyRecyclerView recyclerViewScoreMain,
      @NonNull EpoxyRecyclerView recyclerViewScoreSub, @NonNull LinearLayout rootView_,
      @NonNull View spaceView, @NonNull TextView t1Current, @NonNull TextView t1TennisTotal,
      @NonNull TextView t2Current, @NonNull TextView t2TennisTotal,
      @NonNull TextView team1TotalScoreView, @NonNull TextView team2TotalScoreView,
      @NonNull LinearLayout totalTennisLayout) {
    // The parameter names cross over relative to the fields. The ConstraintLayout parameter
    // rootView fills rootView_, and the LinearLayout parameter rootView_ fills the public
    // rootView.
    this.rootView_ = rootView;
    this.backgroundTeam1 = backgroundTeam1;
    this.backgroundTeam2 = backgroundTeam2;
    this.currentPeriodLayout = currentPeriodLayout;
    this.hCurrent = hCurrent;
    this.hTennisTotal = hTennisTotal;
    this.hs = hs;
    this.navigationImageView = navigationImageView;
    this.recyclerViewScoreMain = recyclerViewScoreMain;
    this.recyclerViewScoreSub = recyclerViewScoreSub;
    this.rootView = rootView_;
    this.spaceView = spaceView;
    this.t1Current = t1Current;
    this.t1TennisTotal = t1TennisTotal;
    this.t2Current = t2Current;
    this.t2TennisTotal = t2TennisTotal;
    this.team1TotalScoreView = team1TotalScoreView;
    this.team2TotalScoreView = team2TotalScoreView;
    this.totalTennisLayout = totalTennisLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewScoreDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build LayoutParams for
    // the root, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build matching
    // LayoutParams while this method decides whether to add the view. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_score_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing id therefore throws while the inflated view is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewScoreDefaultBinding bind(@NonNull View rootView) {
    // id keeps the last id that was tried, so the code after the labeled block can name the lookup
    // that failed.
    int id;
    // Each step assigns id before it searches, and the first null result breaks out, skipping the
    // remaining lookups and the constructor. Example: if t1Current is absent, id equals
    // R.id.t1Current at the break. The checks from t1TennisTotal onward never run, and the message
    // names t1Current even if later ids are also missing.
    missingId: {
      id = R.id.backgroundTeam1;
      View backgroundTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTeam1 == null) {
        break missingId;
      }

      id = R.id.backgroundTeam2;
      View backgroundTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTeam2 == null) {
        break missingId;
      }

      id = R.id.current_period_layout;
      LinearLayout currentPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPeriodLayout == null) {
        break missingId;
      }

      id = R.id.hCurrent;
      TextView hCurrent = ViewBindings.findChildViewById(rootView, id);
      if (hCurrent == null) {
        break missingId;
      }

      id = R.id.hTennisTotal;
      TextView hTennisTotal = ViewBindings.findChildViewById(rootView, id);
      if (hTennisTotal == null) {
        break missingId;
      }

      id = R.id.hs;
      TextView hs = ViewBindings.findChildViewById(rootView, id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.navigationImageView;
      ImageView navigationImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationImageView == null) {
        break missingId;
      }

      id = R.id.recyclerViewScoreMain;
      EpoxyRecyclerView recyclerViewScoreMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScoreMain == null) {
        break missingId;
      }

      id = R.id.recyclerViewScoreSub;
      EpoxyRecyclerView recyclerViewScoreSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScoreSub == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.t1Current;
      TextView t1Current = ViewBindings.findChildViewById(rootView, id);
      if (t1Current == null) {
        break missingId;
      }

      id = R.id.t1TennisTotal;
      TextView t1TennisTotal = ViewBindings.findChildViewById(rootView, id);
      if (t1TennisTotal == null) {
        break missingId;
      }

      id = R.id.t2Current;
      TextView t2Current = ViewBindings.findChildViewById(rootView, id);
      if (t2Current == null) {
        break missingId;
      }

      id = R.id.t2TennisTotal;
      TextView t2TennisTotal = ViewBindings.findChildViewById(rootView, id);
      if (t2TennisTotal == null) {
        break missingId;
      }

      id = R.id.team1TotalScoreView;
      TextView team1TotalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (team1TotalScoreView == null) {
        break missingId;
      }

      id = R.id.team2TotalScoreView;
      TextView team2TotalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (team2TotalScoreView == null) {
        break missingId;
      }

      id = R.id.totalTennisLayout;
      LinearLayout totalTennisLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTennisLayout == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeeded. Because the cast comes
      // after the lookups, a missing child is reported before a root of the wrong type, which
      // throws ClassCastException here.
      return new ViewScoreDefaultBinding((ConstraintLayout) rootView, backgroundTeam1,
          backgroundTeam2, currentPeriodLayout, hCurrent, hTennisTotal, hs, navigationImageView,
          recyclerViewScoreMain, recyclerViewScoreSub, rootView_, spaceView, t1Current,
          t1TennisTotal, t2Current, t2TennisTotal, team1TotalScoreView, team2TotalScoreView,
          totalTennisLayout);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    // Control gets here only through a break, because the block otherwise ends in the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
