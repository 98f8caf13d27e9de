/*
 * Binds the forecast_progress_bar_view layout: a FrameLayout root with a count label, a
 * ProgressBar and two plain views named viewGradient and viewMask. Inflation goes through inflate
 * and ends in bind. bind resolves the four ids in order and either returns a binding holding all
 * of them or throws, naming the first id it could not find.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;

public final class ForecastProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countSelectedText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * viewGradient and viewMask are typed as plain View, so their lookups accept any view class
   * under those ids.
   */
  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewMask;

  private ForecastProgressBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countSelectedText, @NonNull ProgressBar progressBar,
      @NonNull View viewGradient, @NonNull View viewMask) {
    this.rootView = rootView;
    this.countSelectedText = countSelectedText;
    this.progressBar = progressBar;
    this.viewGradient = viewGradient;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.forecast_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastProgressBarViewBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block so the error path after it knows which lookup failed. For
    // example, a layout without viewMask reaches the throw with id equal to R.id.viewMask.
    missingId: {
      id = R.id.countSelectedText;
      TextView countSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (countSelectedText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // All four views were found, so only the cast remains; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ForecastProgressBarViewBinding((FrameLayout) rootView, countSelectedText,
          progressBar, viewGradient, viewMask);
    }
    // The resource name makes the failing id readable in the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
