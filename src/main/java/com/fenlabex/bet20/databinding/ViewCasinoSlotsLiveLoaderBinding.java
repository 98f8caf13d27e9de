/*
 * Binds a LinearLayout root holding two LoaderView children, looked up by id in order; bind
 * returns the binding only when both exist and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class ViewCasinoSlotsLiveLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loaderView1;

  @NonNull
  public final LoaderView loaderView2;

  private ViewCasinoSlotsLiveLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loaderView1, @NonNull LoaderView loaderView2) {
    this.rootView = rootView;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoSlotsLiveLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoSlotsLiveLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_casino_slots_live_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoSlotsLiveLoaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If both loaders are missing, id still holds loaderView1 at the break, because the first
    // failed lookup exits before loaderView2 is tried.
    missingId: {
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

      // The root cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ViewCasinoSlotsLiveLoaderBinding((LinearLayout) rootView, loaderView1, loaderView2);
    }
    // The numeric id is turned into its resource name, so the message shows the id's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
