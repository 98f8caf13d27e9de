/*
 * Binds the promotions layout to an object with fields for its action bar, refresh layout, tab
 * strip, tab loader and ViewPager2. Both inflate overloads inflate the layout and pass the view to
 * bind, which finds the five children by ID in a fixed order. The binding is built only when all
 * five are present. Otherwise bind throws naming the first ID it missed, so a binding never holds
 * a null field.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;
import com.fenlabex.bet20.architecture.core.view.utils.OnlyVerticalSwipeRefreshLayout;

/**
 * Only references the views; nothing here links the tabs, pager or loader to each other.
 */
public final class FragmentPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LoaderView tabLoader;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so every instance passes through the lookups in bind.
   */
  private FragmentPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull OnlyVerticalSwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull LoaderView tabLoader, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tabLoader = tabLoader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the view already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // Checks run actionBar, refreshLayout, tabLayout, tabLoader, viewpager; with tabLoader and
    // viewpager both missing, the break happens at tabLoader and that ID is reported.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      OnlyVerticalSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLoader;
      LoaderView tabLoader = ViewBindings.findChildViewById(rootView, id);
      if (tabLoader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all five lookups found views; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentPromotionsBinding((ConstraintLayout) rootView, actionBar, refreshLayout,
          tabLayout, tabLoader, viewpager);
    }
    // Maps the numeric ID to its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here; the exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
