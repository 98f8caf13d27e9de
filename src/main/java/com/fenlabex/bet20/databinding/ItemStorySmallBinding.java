/*
 * Binds the item_story_small layout: a FrameLayout root whose children include two CardViews, a
 * Guideline, a ConstraintLayout container, the story image and title, and four plain Views.
 * inflate builds the tree and optionally attaches it, then bind looks up all ten children by id in
 * a fixed sequence. Any absent child ends the sequence and raises an exception naming it, so an
 * instance exists only with every reference filled. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ItemStorySmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardViewStorySmall;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView smallStoryImage;

  @NonNull
  public final TextView smallStoryTitle;

  /**
   * The four View fields are typed only as View, so callers get no subclass methods on them
   * without a cast.
   */
  @NonNull
  public final View viewCornerGray;

  @NonNull
  public final View viewGradMask;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewMask;

  /**
   * Reachable only from bind, which supplies every argument after its null check.
   */
  private ItemStorySmallBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView2,
      @NonNull CardView cardViewStorySmall, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView smallStoryImage,
      @NonNull TextView smallStoryTitle, @NonNull View viewCornerGray,
      @NonNull View viewGradMask, @NonNull View viewGradient, @NonNull View viewMask) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.cardViewStorySmall = cardViewStorySmall;
    this.guideline2 = guideline2;
    this.rootContainer = rootContainer;
    this.smallStoryImage = smallStoryImage;
    this.smallStoryTitle = smallStoryTitle;
    this.viewCornerGray = viewCornerGray;
    this.viewGradMask = viewGradMask;
    this.viewGradient = viewGradient;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the inflated root itself rather
    // than the parent, which is what bind expects to cast to FrameLayout.
    View root = inflater.inflate(R.layout.item_story_small, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorySmallBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // Ten lookups follow in this order. If, say, guideline2 and viewMask are both absent, id
      // still holds guideline2's id at the break, so only that name is reported.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardViewStorySmall;
      CardView cardViewStorySmall = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStorySmall == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The Guideline is fetched like any other child and must be present for bind to succeed.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.smallStoryImage;
      ImageView smallStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (smallStoryImage == null) {
        break missingId;
      }

      id = R.id.smallStoryTitle;
      TextView smallStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallStoryTitle == null) {
        break missingId;
      }

      id = R.id.viewCornerGray;
      View viewCornerGray = ViewBindings.findChildViewById(rootView, id);
      if (viewCornerGray == null) {
        break missingId;
      }

      id = R.id.viewGradMask;
      View viewGradMask = ViewBindings.findChildViewById(rootView, id);
      if (viewGradMask == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException even after all ten children were found.
      return new ItemStorySmallBinding((FrameLayout) rootView, cardView2, cardViewStorySmall,
          guideline2, rootContainer, smallStoryImage, smallStoryTitle, viewCornerGray, viewGradMask,
          viewGradient, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
