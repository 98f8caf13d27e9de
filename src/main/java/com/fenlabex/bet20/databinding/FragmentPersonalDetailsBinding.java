/*
 * Binds the personal-details layout, a LinearLayout holding an action bar and an Epoxy list, to an
 * object with one field per child. The inflate methods inflate the layout and defer to bind, which
 * finds both children by ID before calling the private constructor. If either is absent it throws
 * naming that ID, so a returned binding always has both views.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final EpoxyRecyclerView detailsView;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private FragmentPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull EpoxyRecyclerView detailsView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters; attaching is a separate addView call, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // actionBar is checked before detailsView, so if both are missing the message names actionBar.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.detailsView;
      EpoxyRecyclerView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new FragmentPersonalDetailsBinding((LinearLayout) rootView, actionBar, detailsView);
    }
    // Yields the ID's resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
