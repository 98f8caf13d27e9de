/*
 * Binds the fragment_casino_categories layout and exposes its action bar, its categories Epoxy
 * list, a fade background view and a search-providers view. The structure matches the casino
 * screen binding, but the list here is bound from the epoxyCategories id. Both inflate overloads
 * finish in bind. bind checks each required child in turn and throws if any is absent. Nothing
 * beyond the view references is stored.
 */
package com.fenlabex.bet20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenlabex.bet20.R;
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.SearchProvidersModel;
import com.fenlabex.bet20.architecture.features.casino.presentation.views.CasinoActionBar;
import com.fenlabex.bet20.architecture.features.casino.presentation.views.FadeBackgroundView;

public final class FragmentCasinoCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CasinoActionBar actionBar;

  /**
   * Looked up by R.id.epoxyCategories, so renaming that id in the layout breaks bind at this step
   * with a missing-view exception.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyCategories;

  @NonNull
  public final FadeBackgroundView fadeBackgroundView;

  @NonNull
  public final SearchProvidersModel searchProvidersModel;

  private FragmentCasinoCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull CasinoActionBar actionBar, @NonNull EpoxyRecyclerView epoxyCategories,
      @NonNull FadeBackgroundView fadeBackgroundView,
      @NonNull SearchProvidersModel searchProvidersModel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.epoxyCategories = epoxyCategories;
    this.fadeBackgroundView = fadeBackgroundView;
    this.searchProvidersModel = searchProvidersModel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only shapes the layout
    // params, and attachment happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_casino_categories, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves this block with id naming that view;
    // later views are not checked once one is missing.
    missingId: {
      id = R.id.actionBar;
      CasinoActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.epoxyCategories;
      EpoxyRecyclerView epoxyCategories = ViewBindings.findChildViewById(rootView, id);
      if (epoxyCategories == null) {
        break missingId;
      }

      id = R.id.fadeBackgroundView;
      FadeBackgroundView fadeBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (fadeBackgroundView == null) {
        break missingId;
      }

      id = R.id.searchProvidersModel;
      SearchProvidersModel searchProvidersModel = ViewBindings.findChildViewById(rootView, id);
      if (searchProvidersModel == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, since it is cast before construction; a mismatched
      // root class fails here even when all children were found.
      return new FragmentCasinoCategoriesBinding((FrameLayout) rootView, actionBar, epoxyCategories,
          fadeBackgroundView, searchProvidersModel);
    }
    // The reported name comes from the id left by the failed step, so a missing
    // searchProvidersModel produces a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
