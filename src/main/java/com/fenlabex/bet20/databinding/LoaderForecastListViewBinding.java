/*
 * Binds a layout rooted at a LinearLayout that must contain one LoaderView with id loaderView1.
 * The inflate overloads build that tree and delegate to bind. bind either wraps root and child
 * together or throws with the child's resource name when it is absent.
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

public final class LoaderForecastListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loaderView1;

  private LoaderForecastListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loaderView1) {
    this.rootView = rootView;
    this.loaderView1 = loaderView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderForecastListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderForecastListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only informs the root's LayoutParams; attachment is handled separately just
    // below.
    View root = inflater.inflate(R.layout.loader_forecast_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderForecastListViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.loaderView1;
      // A view with this id that is not a LoaderView causes ClassCastException at this assignment
      // rather than a null result.
      LoaderView loaderView1 = ViewBindings.findChildViewById(rootView, id);
      if (loaderView1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LoaderForecastListViewBinding((LinearLayout) rootView, loaderView1);
    }
    // Only one id can fail here, so the message always names loaderView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
