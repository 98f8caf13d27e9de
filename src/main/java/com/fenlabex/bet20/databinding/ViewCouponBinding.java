/*
 * Binds a ConstraintLayout root holding a bottom view, two TextViews, a ComposeView, a
 * LinearLayout, a ShadowLayout and an ImageView. inflate creates the layout, and bind looks up
 * seven children by id in declaration order. It returns the binding only when all seven exist and
 * otherwise throws with the first missing id's name. couponRoot is not looked up: it is the root
 * cast again, so it is the same object getRoot() returns.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.ShadowLayout;

public final class ViewCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView coefTextView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view layout; the binding only holds
   * the reference.
   */
  @NonNull
  public final ComposeView comboBoostFlyingView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final LinearLayout couponLayout;

  /**
   * Same instance as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout couponRoot;

  @NonNull
  public final ShadowLayout couponShadowLayout;

  @NonNull
  public final ImageView imageView;

  private ViewCouponBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView coefTextView, @NonNull ComposeView comboBoostFlyingView,
      @NonNull TextView countTextView, @NonNull LinearLayout couponLayout,
      @NonNull ConstraintLayout couponRoot, @NonNull ShadowLayout couponShadowLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.coefTextView = coefTextView;
    this.comboBoostFlyingView = comboBoostFlyingView;
    this.countTextView = countTextView;
    this.couponLayout = couponLayout;
    this.couponRoot = couponRoot;
    this.couponShadowLayout = couponShadowLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attachment is done by the addView below, which needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomView;
      // bottomView needs no cast, so only a missing id can fail here; the typed lookups below also
      // fail with ClassCastException if the view class differs.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.coefTextView;
      TextView coefTextView = ViewBindings.findChildViewById(rootView, id);
      if (coefTextView == null) {
        break missingId;
      }

      id = R.id.comboBoostFlyingView;
      ComposeView comboBoostFlyingView = ViewBindings.findChildViewById(rootView, id);
      if (comboBoostFlyingView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // No lookup happens, so id keeps R.id.couponLayout; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-id error.
      ConstraintLayout couponRoot = (ConstraintLayout) rootView;

      id = R.id.couponShadowLayout;
      ShadowLayout couponShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponShadowLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewCouponBinding((ConstraintLayout) rootView, bottomView, coefTextView,
          comboBoostFlyingView, countTextView, couponLayout, couponRoot, couponShadowLayout,
          imageView);
    }
    // With imageView absent and every earlier child present, for example, id is R.id.imageView and
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
