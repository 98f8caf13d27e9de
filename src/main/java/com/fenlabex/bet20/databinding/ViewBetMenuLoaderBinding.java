/*
 * Binds view_bet_menu_loader, a LinearLayout that holds five LoaderView children and an ImageView
 * named plusButton, and exposes each as a final field. inflate creates the tree and delegates to
 * bind, which fetches the six children in field order and builds the instance only when all six
 * are present. The fields are set once in the private constructor and never reassigned, so a
 * caller can read any of them without null checks.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView;

public final class ViewBetMenuLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView plusButton;

  private ViewBetMenuLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loaderView1, @NonNull LoaderView loaderView2,
      @NonNull LoaderView loaderView3, @NonNull LoaderView loaderView4,
      @NonNull LoaderView loaderView5, @NonNull ImageView plusButton) {
    this.rootView = rootView;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
    this.loaderView3 = loaderView3;
    this.loaderView4 = loaderView4;
    this.loaderView5 = loaderView5;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetMenuLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetMenuLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bet_menu_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetMenuLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loaderView1;
      // The generic findChildViewById takes its type from the assignment, so a view with this id
      // but another class fails here with ClassCastException rather than returning null.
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
      // Example: with loaderView1 to loaderView4 present and loaderView5 absent, the block is left
      // here and the message names loaderView5, even if plusButton is also absent.
      LoaderView loaderView5 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView5 == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      return new ViewBetMenuLoaderBinding((LinearLayout) rootView, loaderView1, loaderView2,
          loaderView3, loaderView4, loaderView5, plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
