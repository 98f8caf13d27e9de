/*
 * Gives typed access to seven LoaderView children, loaderView1 through loaderView7, of a layout
 * whose root is a LinearLayout. The inflate overloads create that tree and pass it to bind. bind
 * finds the seven by id in numeric order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first missing id.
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

public final class LoaderForecastActiveItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the six fields after it, this is non-null once bind returns, because construction happens
   * only after every lookup succeeded.
   */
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
  public final LoaderView loaderView6;

  @NonNull
  public final LoaderView loaderView7;

  /**
   * Private; callers obtain an instance only through bind or the inflate overloads, never with
   * unchecked references.
   */
  private LoaderForecastActiveItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loaderView1, @NonNull LoaderView loaderView2,
      @NonNull LoaderView loaderView3, @NonNull LoaderView loaderView4,
      @NonNull LoaderView loaderView5, @NonNull LoaderView loaderView6,
      @NonNull LoaderView loaderView7) {
    this.rootView = rootView;
    this.loaderView1 = loaderView1;
    this.loaderView2 = loaderView2;
    this.loaderView3 = loaderView3;
    this.loaderView4 = loaderView4;
    this.loaderView5 = loaderView5;
    this.loaderView6 = loaderView6;
    this.loaderView7 = loaderView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderForecastActiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderForecastActiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root gets LayoutParams from parent without being added
    // yet; addView below performs the attachment on request.
    View root = inflater.inflate(R.layout.loader_forecast_active_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderForecastActiveItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters only for reporting. With loaderView3 and loaderView6 both absent, bind stops
      // at loaderView3 and the message names loaderView3.
      id = R.id.loaderView1;
      // The found view is cast to the app's LoaderView class at this assignment; a view with this
      // id of another type throws ClassCastException.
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
      LoaderView loaderView5 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView5 == null) {
        break missingId;
      }

      id = R.id.loaderView6;
      LoaderView loaderView6 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView6 == null) {
        break missingId;
      }

      id = R.id.loaderView7;
      LoaderView loaderView7 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView7 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LoaderForecastActiveItemViewBinding((LinearLayout) rootView, loaderView1,
          loaderView2, loaderView3, loaderView4, loaderView5, loaderView6, loaderView7);
    }
    // id holds the last id assigned, which is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
