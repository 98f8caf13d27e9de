/*
 * Binds the views of the view_eventinfo layout, sixteen children under a LinearLayout root, to
 * typed public fields. inflate builds the layout and hands its root to bind, while bind can also
 * wrap a root that was built elsewhere. bind looks up each child id in turn and builds the binding
 * only when all are present; otherwise it throws with the name of the first id it could not find.
 * Nothing is cached or shared between instances, so each call to inflate or bind produces a
 * separate binding over its own view tree.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.DetailScoreView;

/**
 * LayoutBinding for view corresponding to {@code @layout/view_eventinfo.xml}
 */
public final class ViewEventinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DetailScoreView, so the view with this id must be an instance of that class; a plain
   * view with the same id would fail when the lookup result is assigned.
   */
  @NonNull
  public final DetailScoreView customScoreLayout;

  @NonNull
  public final ConstraintLayout dateAndScoreLayout;

  /**
   * Declared as plain View, so any view type with this id satisfies bind; callers can only use
   * methods of View without casting.
   */
  @NonNull
  public final View kicker1View;

  /**
   * Also a plain View, with the same loose type rule as kicker1View.
   */
  @NonNull
  public final View kicker2View;

  /**
   * Plain View as well; bind only checks that the id exists, not what kind of view carries it.
   */
  @NonNull
  public final View liveStubView;

  @NonNull
  public final TextView periodDetails;

  @NonNull
  public final LinearLayout periodLayout;

  /**
   * Filled from the id period_time, the only field here whose id is not spelled the same as the
   * field.
   */
  @NonNull
  public final TextView periodTime;

  @NonNull
  public final TextView prematchDateTextView;

  @NonNull
  public final RelativeLayout prematchLayout;

  @NonNull
  public final TextView prematchTimeTextView;

  @NonNull
  public final TextView redCardsTeam1;

  @NonNull
  public final TextView redCardsTeam2;

  @NonNull
  public final TextView team1textView;

  @NonNull
  public final TextView team2textView;

  @NonNull
  public final RelativeLayout teamsView;

  /**
   * Private so that instances are created only by bind, which has already checked all sixteen
   * views for null.
   */
  private ViewEventinfoBinding(@NonNull LinearLayout rootView,
      @NonNull DetailScoreView customScoreLayout,
      @NonNull ConstraintLayout dateAndScoreLayout, @NonNull View kicker1View,
      @NonNull View kicker2View, @NonNull View liveStubView, @NonNull TextView periodDetails,
      @NonNull LinearLayout periodLayout, @NonNull TextView periodTime,
      @NonNull TextView prematchDateTextView, @NonNull RelativeLayout prematchLayout,
      @NonNull TextView prematchTimeTextView, @NonNull TextView redCardsTeam1,
      @NonNull TextView redCardsTeam2, @NonNull TextView team1textView,
      @NonNull TextView team2textView, @NonNull RelativeLayout teamsView) {
    this.rootView = rootView;
    this.customScoreLayout = customScoreLayout;
    this.dateAndScoreLayout = dateAndScoreLayout;
    this.kicker1View = kicker1View;
    this.kicker2View = kicker2View;
    this.liveStubView = liveStubView;
    this.periodDetails = periodDetails;
    this.periodLayout = periodLayout;
    this.periodTime = periodTime;
    this.prematchDateTextView = prematchDateTextView;
    this.prematchLayout = prematchLayout;
    this.prematchTimeTextView = prematchTimeTextView;
    this.redCardsTeam1 = redCardsTeam1;
    this.redCardsTeam2 = redCardsTeam2;
    this.team1textView = team1textView;
    this.team2textView = team2textView;
    this.teamsView = teamsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is used only to derive layout params, and
    // the explicit addView below attaches when asked.
    View root = inflater.inflate(R.layout.view_eventinfo, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventinfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw sixteen times.
    missingId: {
      // Lookups run from customScoreLayout to teamsView; if both kicker1View and periodLayout are
      // absent, the error names kicker1View because it is tried first.
      id = R.id.customScoreLayout;
      DetailScoreView customScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (customScoreLayout == null) {
        break missingId;
      }

      id = R.id.dateAndScoreLayout;
      ConstraintLayout dateAndScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateAndScoreLayout == null) {
        break missingId;
      }

      id = R.id.kicker1View;
      View kicker1View = ViewBindings.findChildViewById(rootView, id);
      if (kicker1View == null) {
        break missingId;
      }

      id = R.id.kicker2View;
      View kicker2View = ViewBindings.findChildViewById(rootView, id);
      if (kicker2View == null) {
        break missingId;
      }

      id = R.id.liveStubView;
      View liveStubView = ViewBindings.findChildViewById(rootView, id);
      if (liveStubView == null) {
        break missingId;
      }

      id = R.id.periodDetails;
      TextView periodDetails = ViewBindings.findChildViewById(rootView, id);
      if (periodDetails == null) {
        break missingId;
      }

      id = R.id.periodLayout;
      LinearLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }

      // The resource id is period_time while the local variable and field are periodTime.
      id = R.id.period_time;
      TextView periodTime = ViewBindings.findChildViewById(rootView, id);
      if (periodTime == null) {
        break missingId;
      }

      id = R.id.prematchDateTextView;
      TextView prematchDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (prematchDateTextView == null) {
        break missingId;
      }

      id = R.id.prematchLayout;
      RelativeLayout prematchLayout = ViewBindings.findChildViewById(rootView, id);
      if (prematchLayout == null) {
        break missingId;
      }

      id = R.id.prematchTimeTextView;
      TextView prematchTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (prematchTimeTextView == null) {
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

      id = R.id.team1textView;
      TextView team1textView = ViewBindings.findChildViewById(rootView, id);
      if (team1textView == null) {
        break missingId;
      }

      id = R.id.team2textView;
      TextView team2textView = ViewBindings.findChildViewById(rootView, id);
      if (team2textView == null) {
        break missingId;
      }

      id = R.id.teamsView;
      RelativeLayout teamsView = ViewBindings.findChildViewById(rootView, id);
      if (teamsView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups succeed, so a wrong root type
      // still gets past every lookup before failing here with ClassCastException.
      return new ViewEventinfoBinding((LinearLayout) rootView, customScoreLayout,
          dateAndScoreLayout, kicker1View, kicker2View, liveStubView, periodDetails, periodLayout,
          periodTime, prematchDateTextView, prematchLayout, prematchTimeTextView, redCardsTeam1,
          redCardsTeam2, team1textView, team2textView, teamsView);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
