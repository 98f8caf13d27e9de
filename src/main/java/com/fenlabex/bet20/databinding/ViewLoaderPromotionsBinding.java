/*
 * Binds R.layout.view_loader_promotions, a ConstraintLayout root with one LoaderView under the id
 * loader_view. inflate inflates the tree without attaching it, adds it to the parent on request,
 * and passes it to bind. bind throws with the id's name if the child is missing.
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

public final class ViewLoaderPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fixed at construction. It cannot be null in a live instance, because bind stops before the
   * constructor when the lookup fails.
   */
  @NonNull
  public final LoaderView loaderView;

  private ViewLoaderPromotionsBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewLoaderPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_loader_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderPromotionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loader_view;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type, even
      // when the child was found.
      return new ViewLoaderPromotionsBinding((ConstraintLayout) rootView, loaderView);
    }
    // loader_view is the only id assigned, so it is the only name this exception can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
