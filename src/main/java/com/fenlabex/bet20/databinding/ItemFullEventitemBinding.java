/*
 * Binds the item_full_eventitem layout: it resolves nine child views, including two CardViews and
 * two ImageViews, beneath a ConstraintLayout root and stores them in final fields. The inflate
 * methods build the tree from the layout resource and hand it to bind. bind checks each id in turn
 * and builds the binding only when none is missing; otherwise it throws with the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemFullEventitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView outcomeGreenIndicator;

  @NonNull
  public final View outcomeHolder;

  @NonNull
  public final View outcomeHolderBack;

  @NonNull
  public final ImageView outcomeRedIndicator;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final CardView viewGradientHolder;

  /**
   * Receives only views that bind has already found, so every field is non-null from construction
   * on.
   */
  private ItemFullEventitemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull TextView nameTextView, @NonNull ImageView outcomeGreenIndicator,
      @NonNull View outcomeHolder, @NonNull View outcomeHolderBack,
      @NonNull ImageView outcomeRedIndicator, @NonNull TextView valueTextView,
      @NonNull View viewGradient, @NonNull CardView viewGradientHolder) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.nameTextView = nameTextView;
    this.outcomeGreenIndicator = outcomeGreenIndicator;
    this.outcomeHolder = outcomeHolder;
    this.outcomeHolderBack = outcomeHolderBack;
    this.outcomeRedIndicator = outcomeRedIndicator;
    this.valueTextView = valueTextView;
    this.viewGradient = viewGradient;
    this.viewGradientHolder = viewGradientHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullEventitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent; adding it to a
    // container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullEventitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout params only; with attachToRoot false, the returned view is the item
    // root, as bind requires.
    View root = inflater.inflate(R.layout.item_full_eventitem, parent, false);
    // attachToParent true needs a non-null parent, because the view is added with a direct addView
    // call on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullEventitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The break target for every failed lookup. Each step assigns id first, so the value left in
    // id after a break is the view that was not found.
    missingId: {
      id = R.id.cardView3;
      // The view is typed by this variable. A view under cardView3 that is not a CardView would
      // throw ClassCastException rather than reach the null check.
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.outcomeGreenIndicator;
      ImageView outcomeGreenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outcomeGreenIndicator == null) {
        break missingId;
      }

      id = R.id.outcomeHolder;
      View outcomeHolder = ViewBindings.findChildViewById(rootView, id);
      if (outcomeHolder == null) {
        break missingId;
      }

      id = R.id.outcomeHolderBack;
      View outcomeHolderBack = ViewBindings.findChildViewById(rootView, id);
      if (outcomeHolderBack == null) {
        break missingId;
      }

      id = R.id.outcomeRedIndicator;
      ImageView outcomeRedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outcomeRedIndicator == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewGradientHolder;
      CardView viewGradientHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientHolder == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemFullEventitemBinding((ConstraintLayout) rootView, cardView3, nameTextView,
          outcomeGreenIndicator, outcomeHolder, outcomeHolderBack, outcomeRedIndicator, valueTextView,
          viewGradient, viewGradientHolder);
    }
    // Maps the failing id to its full resource name. For example, if only viewGradientHolder is
    // absent, every earlier check passes and the message names viewGradientHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
