/*
 * Binds the prematch-leagues layout, a LinearLayout with an action bar and a RecyclerView, to an
 * object with one field per child. The inflate methods inflate the layout and defer to bind, which
 * finds both children by ID before building the binding. If either is absent it throws naming that
 * ID, so a binding always holds both views.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;

public final class FragmentPrematchLeaguesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final RecyclerView leaguesView;

  /**
   * Called only from bind, once both children have been found.
   */
  private FragmentPrematchLeaguesBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull RecyclerView leaguesView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.leaguesView = leaguesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrematchLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrematchLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_prematch_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrematchLeaguesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // actionBar is looked up first, so if both children are missing the error names actionBar.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.leaguesView;
      RecyclerView leaguesView = ViewBindings.findChildViewById(rootView, id);
      if (leaguesView == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPrematchLeaguesBinding((LinearLayout) rootView, actionBar, leaguesView);
    }
    // Supplies the ID's resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
