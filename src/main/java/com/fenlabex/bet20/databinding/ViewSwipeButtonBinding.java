/*
 * Binds the view_swipe_button layout to typed fields. inflate builds the tree from the layout
 * resource, and bind then resolves fourteen child views by id, stopping at the first one absent.
 * The views and the root ConstraintLayout then go to the private constructor. The result gives
 * callers direct references to the texts, images, plain views and the one FrameLayout without
 * repeated lookups. The lookup order in bind sets which missing id is reported when several are
 * absent.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ViewSwipeButtonBinding implements ViewBinding {
  /**
   * Root of the swipe button tree, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * amountTextLoader, cashoutTextLoader and imageArrowLoader are views distinct from amountText,
   * cashoutText and imageArrow, and bind requires all six to be present.
   */
  @NonNull
  public final TextView amountTextLoader;

  @NonNull
  public final AppCompatImageView arrowButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for overlay, swipeButtonBackground, viewGradient and viewGradientMask.
   */
  @NonNull
  public final View buttonContainer;

  @NonNull
  public final TextView cashoutText;

  @NonNull
  public final TextView cashoutTextLoader;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageArrowLoader;

  @NonNull
  public final View overlay;

  /**
   * Unlike the other fields, this name does not match its id: the layout id is
   * R.id.swipe_button_background, which is what bind searches for and what any rename in the
   * layout must keep in step with.
   */
  @NonNull
  public final View swipeButtonBackground;

  @NonNull
  public final View viewGradient;

  /**
   * viewGradientHolder is the only child typed as a container (FrameLayout); the other gradient
   * views are plain Views.
   */
  @NonNull
  public final FrameLayout viewGradientHolder;

  @NonNull
  public final View viewGradientMask;

  private ViewSwipeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull TextView amountTextLoader, @NonNull AppCompatImageView arrowButton,
      @NonNull View buttonContainer, @NonNull TextView cashoutText,
      @NonNull TextView cashoutTextLoader, @NonNull AppCompatImageView doneButton,
      @NonNull ImageView imageArrow, @NonNull ImageView imageArrowLoader, @NonNull View overlay,
      @NonNull View swipeButtonBackground, @NonNull View viewGradient,
      @NonNull FrameLayout viewGradientHolder, @NonNull View viewGradientMask) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.amountTextLoader = amountTextLoader;
    this.arrowButton = arrowButton;
    this.buttonContainer = buttonContainer;
    this.cashoutText = cashoutText;
    this.cashoutTextLoader = cashoutTextLoader;
    this.doneButton = doneButton;
    this.imageArrow = imageArrow;
    this.imageArrowLoader = imageArrowLoader;
    this.overlay = overlay;
    this.swipeButtonBackground = swipeButtonBackground;
    this.viewGradient = viewGradient;
    this.viewGradientHolder = viewGradientHolder;
    this.viewGradientMask = viewGradientMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root pointing at the inflated
    // layout; had the inflater attached it, it would have returned parent. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_swipe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipeButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so after a break it still holds the id that failed; if
    // both overlay and viewGradient are absent, overlay comes first and is the one reported.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amountTextLoader;
      TextView amountTextLoader = ViewBindings.findChildViewById(rootView, id);
      if (amountTextLoader == null) {
        break missingId;
      }

      id = R.id.arrowButton;
      // findChildViewById is generic and the result is cast on assignment, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-id path.
      AppCompatImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cashoutText;
      TextView cashoutText = ViewBindings.findChildViewById(rootView, id);
      if (cashoutText == null) {
        break missingId;
      }

      id = R.id.cashoutTextLoader;
      TextView cashoutTextLoader = ViewBindings.findChildViewById(rootView, id);
      if (cashoutTextLoader == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageArrowLoader;
      ImageView imageArrowLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLoader == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.swipe_button_background;
      View swipeButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonBackground == null) {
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

      id = R.id.viewGradientMask;
      View viewGradientMask = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientMask == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewSwipeButtonBinding((ConstraintLayout) rootView, amountText, amountTextLoader,
          arrowButton, buttonContainer, cashoutText, cashoutTextLoader, doneButton, imageArrow,
          imageArrowLoader, overlay, swipeButtonBackground, viewGradient, viewGradientHolder,
          viewGradientMask);
    }
    // Converts the failing integer id into its readable package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
