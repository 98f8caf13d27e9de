/*
 * Binds the user-info detail layout, whose root is a ConstraintLayout holding an action bar and an
 * EpoxyRecyclerView. The inflate overloads funnel into bind, which looks up both children and
 * either returns the binding or throws naming the first absent id.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentUserInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final EpoxyRecyclerView epoxy;

  private FragmentUserInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull EpoxyRecyclerView epoxy) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.epoxy = epoxy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent without attaching; attachment happens only through addView
    // when requested.
    View root = inflater.inflate(R.layout.fragment_user_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.epoxy;
      EpoxyRecyclerView epoxy = ViewBindings.findChildViewById(rootView, id);
      if (epoxy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentUserInfoDetailBinding((ConstraintLayout) rootView, actionBar, epoxy);
    }
    // The actionBar is checked first, so it is named whenever it is missing, even if epoxy is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
