/*
 * Binds the fragment_casino layout, a FrameLayout root holding a casino action bar, an Epoxy list,
 * a fade background view and a search-providers view. inflate inflates the layout with optional
 * attachment and then hands the root to bind. bind looks up the four children by id and fails with
 * the resource name of the first one it cannot find. The instance only keeps references to these
 * views.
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

public final class FragmentCasinoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CasinoActionBar actionBar;

  @NonNull
  public final EpoxyRecyclerView epoxyView;

  @NonNull
  public final FadeBackgroundView fadeBackgroundView;

  /**
   * Despite its Model name, this is a view found in the layout by id like the other children, and
   * it is held here as a view reference.
   */
  @NonNull
  public final SearchProvidersModel searchProvidersModel;

  private FragmentCasinoBinding(@NonNull FrameLayout rootView,
      @NonNull CasinoActionBar actionBar, @NonNull EpoxyRecyclerView epoxyView,
      @NonNull FadeBackgroundView fadeBackgroundView,
      @NonNull SearchProvidersModel searchProvidersModel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.epoxyView = epoxyView;
    this.fadeBackgroundView = fadeBackgroundView;
    this.searchProvidersModel = searchProvidersModel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields params for that parent without
    // adding the root. The optional add below does that once.
    View root = inflater.inflate(R.layout.fragment_casino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the success path linear: each failed lookup breaks out with id still
    // set to the missing view's id.
    missingId: {
      id = R.id.actionBar;
      CasinoActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.epoxyView;
      EpoxyRecyclerView epoxyView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyView == null) {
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

      // The root is cast to FrameLayout, so bind also requires that the passed root is a
      // FrameLayout and not just a view with the right children.
      return new FragmentCasinoBinding((FrameLayout) rootView, actionBar, epoxyView,
          fadeBackgroundView, searchProvidersModel);
    }
    // Maps the failed id to its resource name so the exception message shows, for example, the
    // fadeBackgroundView entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
