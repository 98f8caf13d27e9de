/*
 * Gives typed access to the activity_home layout: bottom navigation, a navigation host fragment
 * container, a coupon view, snack anchors and other holders inside a ConstraintLayout root. Both
 * inflate overloads inflate the layout and call bind. bind looks up twelve children in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. The root is
 * exposed both through getRoot and through the public couponRoot field, which point at the same
 * object.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Not looked up by id. bind sets it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout couponRoot;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final FrameLayout fragmentHover;

  @NonNull
  public final ImageView imgMore2;

  @NonNull
  public final ConstraintLayout imgMoreLayout;

  @NonNull
  public final TextView internetText;

  /**
   * Filled from the snake_case id main_container, the one lookup here whose id is spelled
   * differently from its field name.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Space snackAnchor;

  @NonNull
  public final FrameLayout topSnackHolder;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout contentLayout,
      @NonNull ConstraintLayout couponRoot, @NonNull CouponView couponView,
      @NonNull FrameLayout fragmentHover, @NonNull ImageView imgMore2,
      @NonNull ConstraintLayout imgMoreLayout, @NonNull TextView internetText,
      @NonNull ConstraintLayout mainContainer, @NonNull FragmentContainerView navHostFragment,
      @NonNull Space snackAnchor, @NonNull FrameLayout topSnackHolder) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.couponRoot = couponRoot;
    this.couponView = couponView;
    this.fragmentHover = fragmentHover;
    this.imgMore2 = imgMore2;
    this.imgMoreLayout = imgMoreLayout;
    this.internetText = internetText;
    this.mainContainer = mainContainer;
    this.navHostFragment = navHostFragment;
    this.snackAnchor = snackAnchor;
    this.topSnackHolder = topSnackHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search lets a break leave id on the missing view, so the message
    // below names it. Later views are not searched.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched because findChildViewById looks only below the root.
      // This cast happens between lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException before couponView and later views are searched.
      ConstraintLayout couponRoot = (ConstraintLayout) rootView;

      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.fragmentHover;
      FrameLayout fragmentHover = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHover == null) {
        break missingId;
      }

      id = R.id.imgMore2;
      ImageView imgMore2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore2 == null) {
        break missingId;
      }

      id = R.id.imgMoreLayout;
      ConstraintLayout imgMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreLayout == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.snackAnchor;
      Space snackAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackAnchor == null) {
        break missingId;
      }

      id = R.id.topSnackHolder;
      FrameLayout topSnackHolder = ViewBindings.findChildViewById(rootView, id);
      if (topSnackHolder == null) {
        break missingId;
      }

      // The root is cast a second time for the private field and matches couponRoot.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigationView,
          constraintLayout, contentLayout, couponRoot, couponView, fragmentHover, imgMore2,
          imgMoreLayout, internetText, mainContainer, navHostFragment, snackAnchor, topSnackHolder);
    }
    // Reached only by a break out of the block; the resource name makes the failure point to one
    // concrete view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
