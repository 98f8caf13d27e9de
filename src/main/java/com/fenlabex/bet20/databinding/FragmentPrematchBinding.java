/*
 * Binds the prematch layout to an object with fields for its action bar, Epoxy list, fragment
 * container and search item. The inflate overloads inflate the layout and pass the view to bind,
 * which looks up the four children by ID in a fixed order and only then constructs the binding. A
 * missing child stops the lookups and throws an exception naming that child's ID. So callers
 * either get a binding with every field non-null or no binding at all.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.core.view.customViews.CustomActionBar;
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.SearchViewItem;

/**
 * The fields are final and set once, so the binding always points at the views found when it was
 * built.
 */
public final class FragmentPrematchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SearchViewItem searchViewItem;

  /**
   * Private, so bind's lookups are the only route to an instance.
   */
  private FragmentPrematchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBar actionBar, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull SearchViewItem searchViewItem) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.fragmentContainer = fragmentContainer;
    this.searchViewItem = searchViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrematchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrematchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the later addView controls attaching; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_prematch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, and its failures are not caught here.
    return bind(root);
  }

  @NonNull
  public static FragmentPrematchBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block and reports that view's ID.
    int id;
    // Order is actionBar, epoxyRecyclerView, fragmentContainer, searchViewItem; with only the last
    // two missing, the break comes at fragmentContainer and that ID is reported.
    missingId: {
      id = R.id.actionBar;
      CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchViewItem;
      SearchViewItem searchViewItem = ViewBindings.findChildViewById(rootView, id);
      if (searchViewItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentPrematchBinding((ConstraintLayout) rootView, actionBar, epoxyRecyclerView,
          fragmentContainer, searchViewItem);
    }
    // Resolves the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
