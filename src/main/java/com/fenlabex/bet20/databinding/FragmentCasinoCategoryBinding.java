/*
 * Binds the fragment_casino_category layout, a LinearLayout root with a casino action bar, a games
 * Epoxy list and a search-providers view. inflate inflates with optional attachment and delegates
 * to bind. bind resolves the three children by id and builds the binding only if all are present.
 * Otherwise it throws with the missing view's resource name.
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
import com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.SearchProvidersModel;
import com.fenlabex.bet20.architecture.features.casino.presentation.views.CasinoActionBar;

public final class FragmentCasinoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CasinoActionBar actionBar;

  @NonNull
  public final EpoxyRecyclerView epoxyGames;

  @NonNull
  public final SearchProvidersModel searchProvidersModel;

  private FragmentCasinoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CasinoActionBar actionBar, @NonNull EpoxyRecyclerView epoxyGames,
      @NonNull SearchProvidersModel searchProvidersModel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.epoxyGames = epoxyGames;
    this.searchProvidersModel = searchProvidersModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by the explicit addView below
    // when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_casino_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. A break therefore leaves the id of the first missing
    // child for the error message below.
    missingId: {
      id = R.id.actionBar;
      CasinoActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.epoxyGames;
      EpoxyRecyclerView epoxyGames = ViewBindings.findChildViewById(rootView, id);
      if (epoxyGames == null) {
        break missingId;
      }

      id = R.id.searchProvidersModel;
      SearchProvidersModel searchProvidersModel = ViewBindings.findChildViewById(rootView, id);
      if (searchProvidersModel == null) {
        break missingId;
      }

      // Reached only when actionBar, epoxyGames and searchProvidersModel were all found, so every
      // field of the new binding is non-null.
      return new FragmentCasinoCategoryBinding((LinearLayout) rootView, actionBar, epoxyGames,
          searchProvidersModel);
    }
    // Resolves the failed id to its resource name before throwing, so the exception names the
    // missing view instead of giving its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
