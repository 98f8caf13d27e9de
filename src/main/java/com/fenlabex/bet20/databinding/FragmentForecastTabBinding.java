/*
 * Binds the fragment_forecast_tab layout, a ConstraintLayout root with an EpoxyRecyclerView, a
 * ComposeView and a plain View, exposing each as a non-null field. Both inflate overloads inflate
 * the layout and call bind, which looks up the three children in order and either builds the
 * binding or throws naming the first missing id.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;

public final class FragmentForecastTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * A ComposeView hosts Compose content inside this view tree; the binding only hands it out, and
   * nothing here sets its content.
   */
  @NonNull
  public final ComposeView forecastButtonContainer;

  /**
   * Declared as plain View, so any view type carrying the shadow id passes the lookup in bind.
   */
  @NonNull
  public final View shadow;

  private FragmentForecastTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull ComposeView forecastButtonContainer, @NonNull View shadow) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.forecastButtonContainer = forecastButtonContainer;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only shapes the root's layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_forecast_tab, parent, false);
    if (attachToParent) {
      // Called directly on parent, so a true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.forecastButtonContainer;
      ComposeView forecastButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastButtonContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      // No narrower type is asked for, so this lookup fails only when the id is absent and never
      // on a type mismatch.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentForecastTabBinding((ConstraintLayout) rootView, epoxyRecyclerView,
          forecastButtonContainer, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
