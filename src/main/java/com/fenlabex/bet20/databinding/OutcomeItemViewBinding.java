/*
 * Wraps an inflated outcome_item_view layout, whose root is a ConstraintLayout, and holds direct
 * references to thirteen of its child views so callers skip repeated id lookups. Instances come
 * only from inflate or bind. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind resolves each child by id in a fixed order and throws as soon as one is
 * absent. All references are final and set once in the private constructor, so a binding stays
 * tied to the single view tree it was built from.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class OutcomeItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is non-null in any constructed instance, because bind
   * refuses to build the binding when a lookup returns null.
   */
  @NonNull
  public final TextView fHeader;

  @NonNull
  public final TextView fValue;

  @NonNull
  public final TextView forecastOutcomeText;

  @NonNull
  public final View forecastOutcomeTextBack;

  @NonNull
  public final ImageView outcomeGreenIndicator;

  @NonNull
  public final CardView outcomeIndicatorHolder;

  @NonNull
  public final View outcomeLeftPart;

  @NonNull
  public final View outcomeLeftPartBack;

  @NonNull
  public final ImageView outcomeRedIndicator;

  @NonNull
  public final View outcomeRightPart;

  @NonNull
  public final View outcomeRightPartBack;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final FrameLayout viewGradientHolder;

  /**
   * Private so that every instance passes through the checks in bind; it only stores the
   * references it is given.
   */
  private OutcomeItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fHeader,
      @NonNull TextView fValue, @NonNull TextView forecastOutcomeText,
      @NonNull View forecastOutcomeTextBack, @NonNull ImageView outcomeGreenIndicator,
      @NonNull CardView outcomeIndicatorHolder, @NonNull View outcomeLeftPart,
      @NonNull View outcomeLeftPartBack, @NonNull ImageView outcomeRedIndicator,
      @NonNull View outcomeRightPart, @NonNull View outcomeRightPartBack,
      @NonNull View viewGradient, @NonNull FrameLayout viewGradientHolder) {
    this.rootView = rootView;
    this.fHeader = fHeader;
    this.fValue = fValue;
    this.forecastOutcomeText = forecastOutcomeText;
    this.forecastOutcomeTextBack = forecastOutcomeTextBack;
    this.outcomeGreenIndicator = outcomeGreenIndicator;
    this.outcomeIndicatorHolder = outcomeIndicatorHolder;
    this.outcomeLeftPart = outcomeLeftPart;
    this.outcomeLeftPartBack = outcomeLeftPartBack;
    this.outcomeRedIndicator = outcomeRedIndicator;
    this.outcomeRightPart = outcomeRightPart;
    this.outcomeRightPartBack = outcomeRightPartBack;
    this.viewGradient = viewGradient;
    this.viewGradientHolder = viewGradientHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static OutcomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutcomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root. Passing parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.outcome_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutcomeItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.fHeader;
      TextView fHeader = ViewBindings.findChildViewById(rootView, id);
      if (fHeader == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If fHeader is found but fValue is not, id still equals
      // R.id.fValue at the break, and the error reports fValue even if later children are also
      // missing.
      id = R.id.fValue;
      TextView fValue = ViewBindings.findChildViewById(rootView, id);
      if (fValue == null) {
        break missingId;
      }

      id = R.id.forecastOutcomeText;
      TextView forecastOutcomeText = ViewBindings.findChildViewById(rootView, id);
      if (forecastOutcomeText == null) {
        break missingId;
      }

      id = R.id.forecastOutcomeTextBack;
      View forecastOutcomeTextBack = ViewBindings.findChildViewById(rootView, id);
      if (forecastOutcomeTextBack == null) {
        break missingId;
      }

      id = R.id.outcomeGreenIndicator;
      ImageView outcomeGreenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGreenIndicator == null) {
        break missingId;
      }

      id = R.id.outcomeIndicatorHolder;
      CardView outcomeIndicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (outcomeIndicatorHolder == null) {
        break missingId;
      }

      id = R.id.outcomeLeftPart;
      View outcomeLeftPart = ViewBindings.findChildViewById(rootView, id);
      if (outcomeLeftPart == null) {
        break missingId;
      }

      id = R.id.outcomeLeftPartBack;
      View outcomeLeftPartBack = ViewBindings.findChildViewById(rootView, id);
      if (outcomeLeftPartBack == null) {
        break missingId;
      }

      id = R.id.outcomeRedIndicator;
      ImageView outcomeRedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outcomeRedIndicator == null) {
        break missingId;
      }

      id = R.id.outcomeRightPart;
      View outcomeRightPart = ViewBindings.findChildViewById(rootView, id);
      if (outcomeRightPart == null) {
        break missingId;
      }

      id = R.id.outcomeRightPartBack;
      View outcomeRightPartBack = ViewBindings.findChildViewById(rootView, id);
      if (outcomeRightPartBack == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewGradientHolder;
      FrameLayout viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHolder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new OutcomeItemViewBinding((ConstraintLayout) rootView, fHeader, fValue,
          forecastOutcomeText, forecastOutcomeTextBack, outcomeGreenIndicator,
          outcomeIndicatorHolder, outcomeLeftPart, outcomeLeftPartBack, outcomeRedIndicator,
          outcomeRightPart, outcomeRightPartBack, viewGradient, viewGradientHolder);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a required view resolved to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
