/*
 * Binds R.layout.view_loader_transaction_history, a ConstraintLayout root with one
 * LoaderForListView under the id loaderView. inflate creates the tree, attaches it to a parent
 * only on request, and passes it to bind. bind checks that the child exists and throws with its
 * resource name when it does not.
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
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderForListView;

public final class ViewLoaderTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LoaderForListView, not LoaderView. A view of another class under this id throws
   * ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final LoaderForListView loaderView;

  private ViewLoaderTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderForListView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The attach follows separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_loader_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderTransactionHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loaderView;
      LoaderForListView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewLoaderTransactionHistoryBinding((ConstraintLayout) rootView, loaderView);
    }
    // The only id assigned is loaderView, so every failure here names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
