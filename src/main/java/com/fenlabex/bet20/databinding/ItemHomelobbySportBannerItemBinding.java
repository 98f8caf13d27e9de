/*
 * Wraps an inflated sport-banner item with a ConstraintLayout root and exposes its banner frame,
 * loader, count text, five sport icon slots, subtitle and title. The inflate overloads create the
 * view tree and delegate to bind. bind checks the ten children one by one and returns a binding
 * only when all are present; otherwise it throws, naming the first missing ID. Fields are final
 * and assigned once, so callers can read them freely after binding without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

/**
 * A view binding class for the layout R.layout.item_homelobby_sport_banner_item.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemHomelobbySportBannerItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; bind casts the root to ConstraintLayout, so
   * the layout must keep that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final TextView otherSportsCount;

  /**
   * The five icon slots are separate fields rather than a collection, so code that fills them
   * addresses each index by name.
   */
  @NonNull
  public final ImageView sportIcon1;

  @NonNull
  public final ImageView sportIcon2;

  @NonNull
  public final ImageView sportIcon3;

  @NonNull
  public final ImageView sportIcon4;

  @NonNull
  public final ImageView sportIcon5;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, and only after every one of the ten lookups has returned a view.
   */
  private ItemHomelobbySportBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout banner, @NonNull LoaderView loader, @NonNull TextView otherSportsCount,
      @NonNull ImageView sportIcon1, @NonNull ImageView sportIcon2, @NonNull ImageView sportIcon3,
      @NonNull ImageView sportIcon4, @NonNull ImageView sportIcon5, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.loader = loader;
    this.otherSportsCount = otherSportsCount;
    this.sportIcon1 = sportIcon1;
    this.sportIcon2 = sportIcon2;
    this.sportIcon3 = sportIcon3;
    this.sportIcon4 = sportIcon4;
    this.sportIcon5 = sportIcon5;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomelobbySportBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomelobbySportBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, when given, only provides layout params, and
    // the explicit addView below does the attaching, which fails if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_homelobby_sport_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomelobbySportBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in this order: banner, loader, otherSportsCount, the five icons,
      // subtitle, title. If loader and title are both missing, loader is the one reported, because
      // the block exits at the first failure.
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.otherSportsCount;
      TextView otherSportsCount = ViewBindings.findChildViewById(rootView, id);
      if (otherSportsCount == null) {
        break missingId;
      }

      // Each icon is checked on its own, so a layout with sportIcon1 and sportIcon2 but no
      // sportIcon3 stops here and reports sportIcon3.
      id = R.id.sportIcon1;
      ImageView sportIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon1 == null) {
        break missingId;
      }

      id = R.id.sportIcon2;
      ImageView sportIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon2 == null) {
        break missingId;
      }

      id = R.id.sportIcon3;
      ImageView sportIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon3 == null) {
        break missingId;
      }

      id = R.id.sportIcon4;
      ImageView sportIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon4 == null) {
        break missingId;
      }

      id = R.id.sportIcon5;
      ImageView sportIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon5 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // children were found.
      return new ItemHomelobbySportBannerItemBinding((ConstraintLayout) rootView, banner, loader,
          otherSportsCount, sportIcon1, sportIcon2, sportIcon3, sportIcon4, sportIcon5, subtitle,
          title);
    }
    // Reached only through a break, with id holding the ID that failed; getResourceName turns it
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
