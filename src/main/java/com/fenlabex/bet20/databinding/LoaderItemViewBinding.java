/*
 * Exposes three LoaderView children, loaderView1 to loaderView3, of a layout with a LinearLayout
 * root. Both inflate overloads create the views and pass the root to bind. bind checks the three
 * ids in numeric order and returns a binding holding all three. If any is absent, it throws a
 * NullPointerException naming the first one missing.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

public final class LoaderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loaderView1;

  @NonNull
  public final LoaderView loaderView2;

  @NonNull
  public final LoaderView loaderView3;

  /**
   * Stores exactly the references bind found; the three fields never change afterwards since they
   * are final.
   */
  private LoaderItemViewBinding(@NonNull LinearLayout rootView, @NonNull LoaderView loaderView1,
      @NonNull LoaderView loaderView2, @NonNull LoaderView loaderView3) {
    this.rootView = rootView;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
    this.loaderView3 = loaderView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps LayoutParams from parent but leaves the single addView
    // below as the only place the root is attached.
    View root = inflater.inflate(R.layout.loader_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in numeric order: if loaderView2 and loaderView3 are both missing, the message
      // names loaderView2 only.
      id = R.id.loaderView1;
      // Searches beneath rootView, not rootView itself, and casts the match to LoaderView on
      // assignment.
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

      // Requires the root to be a LinearLayout.
      return new LoaderItemViewBinding((LinearLayout) rootView, loaderView1, loaderView2,
          loaderView3);
    }
    // id is whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
