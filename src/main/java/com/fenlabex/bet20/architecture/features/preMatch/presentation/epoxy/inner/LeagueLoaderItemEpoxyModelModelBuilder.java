/*
 * Declares the chained setters for a list item model whose view takes no data of its own. Callers
 * can set only an identity, the four lifecycle listeners and a grid span override, and each call
 * returns the builder so settings chain before the model is added to a controller.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Acts as a Kotlin DSL marker, so a nested builder lambda cannot implicitly call an outer
 * builder's setters.
 */
@EpoxyBuildScope
public interface LeagueLoaderItemEpoxyModelModelBuilder {
  /**
   * Each id overload reduces its arguments to the model's single long id, which the controller
   * uses to tell models apart across rebuilds.
   */
  LeagueLoaderItemEpoxyModelModelBuilder id(long id);

  LeagueLoaderItemEpoxyModelModelBuilder id(Number... ids);

  LeagueLoaderItemEpoxyModelModelBuilder id(long id1, long id2);

  LeagueLoaderItemEpoxyModelModelBuilder id(CharSequence key);

  LeagueLoaderItemEpoxyModelModelBuilder id(CharSequence key, long id);

  LeagueLoaderItemEpoxyModelModelBuilder id(CharSequence key, CharSequence... args);

  LeagueLoaderItemEpoxyModelModelBuilder onBind(OnModelBoundListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener);

  LeagueLoaderItemEpoxyModelModelBuilder onUnbind(OnModelUnboundListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener);

  LeagueLoaderItemEpoxyModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener);

  LeagueLoaderItemEpoxyModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LeagueLoaderItemEpoxyModelModel_, LeagueLoaderItemEpoxyModel> listener);

  LeagueLoaderItemEpoxyModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
