/*
 * Binds the item_sport_ex layout: a card with an image, a sport name, two count TextViews and
 * their wrapper, and a spacer view, all under a ConstraintLayout root. Here rootView is not the
 * root: it is a RelativeLayout child found by id, while the private root field holds the
 * ConstraintLayout that getRoot returns. Both inflate overloads end in bind, which looks up the
 * eight children in a fixed order. bind creates the binding only when all of them are present,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenlabex.bet20.R;

public final class ItemSportExBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, named root because rootView refers to a different, inner view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView countLiveTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final LinearLayout countsEventsWrapper;

  @NonNull
  public final ImageView imageView;

  /**
   * An inner RelativeLayout found by its id, distinct from root; code that needs the top of the
   * tree should use getRoot instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView sportNameTextView;

  private ItemSportExBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView cardView,
      @NonNull TextView countLiveTextView, @NonNull TextView countTextView,
      @NonNull LinearLayout countsEventsWrapper, @NonNull ImageView imageView,
      @NonNull RelativeLayout rootView, @NonNull View spacer, @NonNull TextView sportNameTextView) {
    this.root = root;
    this.cardView = cardView;
    this.countLiveTextView = countLiveTextView;
    this.countTextView = countTextView;
    this.countsEventsWrapper = countsEventsWrapper;
    this.imageView = imageView;
    this.rootView = rootView;
    this.spacer = spacer;
    this.sportNameTextView = sportNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSportExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportExBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // A null result from any lookup breaks out with id set to that lookup's id, so later lookups
    // are skipped.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countLiveTextView;
      TextView countLiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (countLiveTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.countsEventsWrapper;
      LinearLayout countsEventsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (countsEventsWrapper == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Unlike the other bindings, this id names a child, so it is searched for like any other
      // view and can be reported as missing.
      id = R.id.rootView;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.sportNameTextView;
      TextView sportNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sportNameTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast of the root throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSportExBinding((ConstraintLayout) rootView, cardView, countLiveTextView,
          countTextView, countsEventsWrapper, imageView, rootView_, spacer, sportNameTextView);
    }
    // Example: if spacer is absent, cardView through rootView_ are found, id holds spacer's id
    // when the lookup returns null, and the message shows that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
