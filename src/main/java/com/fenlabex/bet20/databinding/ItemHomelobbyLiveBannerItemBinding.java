/*
 * Wraps an inflated live-banner item, whose root is a ConstraintLayout, and holds direct
 * references to its Compose banner view and its loader. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by ID in a fixed order and either builds
 * the wrapper or throws, naming the first ID it could not find. Every field is final and set once
 * in the private constructor, so a binding stays tied to one view tree.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

/**
 * A view binding class for the layout R.layout.item_homelobby_live_banner_item.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemHomelobbyLiveBannerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a
   * ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView liveItemBanner;

  @NonNull
  public final LoaderView loader;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ItemHomelobbyLiveBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView liveItemBanner, @NonNull LoaderView loader) {
    this.rootView = rootView;
    this.liveItemBanner = liveItemBanner;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomelobbyLiveBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomelobbyLiveBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the add happens explicitly below; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_homelobby_live_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomelobbyLiveBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID the error reports when several are missing: if both are
      // absent, liveItemBanner is named.
      id = R.id.liveItemBanner;
      ComposeView liveItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (liveItemBanner == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new ItemHomelobbyLiveBannerItemBinding((ConstraintLayout) rootView, liveItemBanner,
          loader);
    }
    // Resolves the numeric ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
