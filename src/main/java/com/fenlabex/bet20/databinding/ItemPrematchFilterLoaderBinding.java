/*
 * Holds the views of the item_prematch_filter_loader layout, whose root is a ConstraintLayout with
 * a LoaderView child. Both inflate overloads inflate that layout and hand the root to bind. bind
 * can also wrap a view inflated elsewhere; it finds the child by id, and a missing child ends in a
 * NullPointerException that names the id.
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

public final class ItemPrematchFilterLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderView loaderView;

  private ItemPrematchFilterLoaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPrematchFilterLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrematchFilterLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, and the check below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_prematch_filter_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrematchFilterLoaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView. The id is stored before the null
      // check so the error path can name it.
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id = R.id.loaderView);
      if (loaderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind has a root that is not a
      // ConstraintLayout.
      return new ItemPrematchFilterLoaderBinding((ConstraintLayout) rootView, loaderView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/loaderView.
    // It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
