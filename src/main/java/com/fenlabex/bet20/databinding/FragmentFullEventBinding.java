/*
 * Binds the fragment_full_event layout, whose root is a CoordinatorLayout, into final fields for
 * its required child views. The inflate overloads build the tree, attach it to a parent if asked,
 * and pass the root to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root is exposed twice, through getRoot and
 * through the main field, and both refer to the same object.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;
import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView;
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.TabLayoutWithCustomTextView;
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.FullEventActionBarView;

/**
 * Every field is non-null once constructed, because the constructor is reachable only from bind
 * after all lookups succeed.
 */
public final class FragmentFullEventBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final FullEventActionBarView customActionBar;

  @NonNull
  public final RelativeLayout fullEventFabContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView internetText;

  @NonNull
  public final LinearLayout loaderFullEvent;

  @NonNull
  public final LoaderView loaderView1;

  @NonNull
  public final LoaderView loaderView2;

  @NonNull
  public final LoaderView loaderView3;

  @NonNull
  public final LoaderView loaderView4;

  @NonNull
  public final LoaderView loaderView5;

  @NonNull
  public final LoaderView loaderView6;

  @NonNull
  public final FrameLayout loaderViewHolder;

  /**
   * Not a separate child: bind fills this with the root view itself, so main and getRoot() are the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TabLayoutWithCustomTextView marketTabLayout;

  /**
   * Typed as Epoxy's RecyclerView subclass, so a plain RecyclerView under this id fails inside
   * bind with a ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Stores each argument unchanged; bind passes the same object as both rootView and main.
   */
  private FragmentFullEventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CouponView couponView, @NonNull FullEventActionBarView customActionBar,
      @NonNull RelativeLayout fullEventFabContainer, @NonNull LinearLayout header,
      @NonNull TextView internetText, @NonNull LinearLayout loaderFullEvent,
      @NonNull LoaderView loaderView1, @NonNull LoaderView loaderView2,
      @NonNull LoaderView loaderView3, @NonNull LoaderView loaderView4,
      @NonNull LoaderView loaderView5, @NonNull LoaderView loaderView6,
      @NonNull FrameLayout loaderViewHolder, @NonNull CoordinatorLayout main,
      @NonNull TabLayoutWithCustomTextView marketTabLayout,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.customActionBar = customActionBar;
    this.fullEventFabContainer = fullEventFabContainer;
    this.header = header;
    this.internetText = internetText;
    this.loaderFullEvent = loaderFullEvent;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
    this.loaderView3 = loaderView3;
    this.loaderView4 = loaderView4;
    this.loaderView5 = loaderView5;
    this.loaderView6 = loaderView6;
    this.loaderViewHolder = loaderViewHolder;
    this.main = main;
    this.marketTabLayout = marketTabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind, which is also the object held in main.
    return rootView;
  }

  @NonNull
  public static FragmentFullEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no layout parameters are resolved for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here. Attaching is done
    // separately, so it happens once and only when asked.
    View root = inflater.inflate(R.layout.fragment_full_event, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    // Lookups run in declaration order, so the error names only the first absent id. A layout
    // missing both loaderView2 and recyclerView would report loaderView2.
    missingId: {
      id = R.id.couponView;
      CouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.customActionBar;
      FullEventActionBarView customActionBar = ViewBindings.findChildViewById(rootView, id);
      if (customActionBar == null) {
        break missingId;
      }

      id = R.id.fullEventFabContainer;
      RelativeLayout fullEventFabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullEventFabContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.internetText;
      TextView internetText = ViewBindings.findChildViewById(rootView, id);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.loaderFullEvent;
      LinearLayout loaderFullEvent = ViewBindings.findChildViewById(rootView, id);
      if (loaderFullEvent == null) {
        break missingId;
      }

      // Each of the six loader views is checked on its own, so a layout with only five of them
      // fails at the missing one instead of producing a binding with a gap.
      id = R.id.loaderView1;
      LoaderView loaderView1 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView1 == null) {
        break missingId;
      }

      id = R.id.loaderView2;
      LoaderView loaderView2 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView2 == null) {
        break missingId;
      }

      id = R.id.loaderView3;
      LoaderView loaderView3 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView3 == null) {
        break missingId;
      }

      id = R.id.loaderView4;
      LoaderView loaderView4 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView4 == null) {
        break missingId;
      }

      id = R.id.loaderView5;
      LoaderView loaderView5 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView5 == null) {
        break missingId;
      }

      id = R.id.loaderView6;
      LoaderView loaderView6 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView6 == null) {
        break missingId;
      }

      id = R.id.loaderViewHolder;
      FrameLayout loaderViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (loaderViewHolder == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, rather than found by id. A root that is not a
      // CoordinatorLayout throws a ClassCastException at this point, before marketTabLayout or
      // recyclerView are checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.marketTabLayout;
      TabLayoutWithCustomTextView marketTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketTabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. rootView is cast again, although main
      // already holds the same cast value.
      return new FragmentFullEventBinding((CoordinatorLayout) rootView, couponView, customActionBar,
          fullEventFabContainer, header, internetText, loaderFullEvent, loaderView1, loaderView2,
          loaderView3, loaderView4, loaderView5, loaderView6, loaderViewHolder, main,
          marketTabLayout, recyclerView);
    }
    // id still holds the value of the lookup that failed. getResourceName expands it into the full
    // name for the message, for example one ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
