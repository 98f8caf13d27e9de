/*
 * Binds the views of the view_event_stat layout to typed fields so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which builds the layout and passes its
 * root to bind, or from bind called directly on a root that already exists. bind resolves eight
 * child ids in a fixed order and calls the private constructor only when every one is found. The
 * fields are final and set once, so a binding keeps the views found at bind time, and getRoot
 * returns the LinearLayout the layout was built into.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlabex.bet20.R;

/**
 * LayoutBinding for view corresponding to {@code @layout/view_event_stat.xml}
 */
public final class ViewEventStatBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts whatever root it receives to LinearLayout, so a root of
   * any other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noInternetImageView;

  @NonNull
  public final CardView noInternetStub;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final ShapeableImageView team1ImageView;

  @NonNull
  public final TextView team1TextView;

  @NonNull
  public final ShapeableImageView team2ImageView;

  @NonNull
  public final TextView team2TextView;

  @NonNull
  public final ConstraintLayout webViewLayout;

  /**
   * Private so that every instance goes through bind, which has already checked each argument for
   * null.
   */
  private ViewEventStatBinding(@NonNull LinearLayout rootView, @NonNull ImageView noInternetImageView,
      @NonNull CardView noInternetStub, @NonNull TextView scoreTextView,
      @NonNull ShapeableImageView team1ImageView, @NonNull TextView team1TextView,
      @NonNull ShapeableImageView team2ImageView, @NonNull TextView team2TextView,
      @NonNull ConstraintLayout webViewLayout) {
    this.rootView = rootView;
    this.noInternetImageView = noInternetImageView;
    this.noInternetStub = noInternetStub;
    this.scoreTextView = scoreTextView;
    this.team1ImageView = team1ImageView;
    this.team1TextView = team1TextView;
    this.team2ImageView = team2ImageView;
    this.team2TextView = team2TextView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params that suit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_event_stat, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventStatBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after any break it still holds the id that came back null;
    // the lookups run from noInternetImageView to webViewLayout, and only the first missing view
    // is reported.
    int id;
    missingId: {
      id = R.id.noInternetImageView;
      ImageView noInternetImageView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImageView == null) {
        break missingId;
      }

      id = R.id.noInternetStub;
      CardView noInternetStub = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStub == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.team1ImageView;
      ShapeableImageView team1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (team1ImageView == null) {
        break missingId;
      }

      id = R.id.team1TextView;
      TextView team1TextView = ViewBindings.findChildViewById(rootView, id);
      if (team1TextView == null) {
        break missingId;
      }

      id = R.id.team2ImageView;
      ShapeableImageView team2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (team2ImageView == null) {
        break missingId;
      }

      id = R.id.team2TextView;
      TextView team2TextView = ViewBindings.findChildViewById(rootView, id);
      if (team2TextView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      ConstraintLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new ViewEventStatBinding((LinearLayout) rootView, noInternetImageView, noInternetStub,
          scoreTextView, team1ImageView, team1TextView, team2ImageView, team2TextView,
          webViewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name such as
    // package:id/scoreTextView, so a layout lacking only scoreTextView yields "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
