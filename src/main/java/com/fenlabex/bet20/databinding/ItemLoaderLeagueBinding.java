/*
 * Wraps an inflated league loading placeholder, a ConstraintLayout root with one LoaderView child.
 * inflate creates the view and passes it to bind, which either finds the loader and returns the
 * binding or throws, naming the missing ID.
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

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

/**
 * A view binding class for the layout R.layout.item_loader_league.
 * <p>
 * Provides direct access to all views based on their ID.
 */
public final class ItemLoaderLeagueBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only exposed child; callers reach the loader through this reference rather than by
   * searching the tree.
   */
  @NonNull
  public final LoaderView loaderView;

  /**
   * Private; bind calls it only after the loader lookup succeeds.
   */
  private ItemLoaderLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaderLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaderLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_loader_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaderLeagueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The single required child; if it is absent, the block exits and loaderView is named in the
      // exception.
      id = R.id.loaderView;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      return new ItemLoaderLeagueBinding((ConstraintLayout) rootView, loaderView);
    }
    // Converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
