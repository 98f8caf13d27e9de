/*
 * Declares the chainable setters a controller uses to configure the loading row for
 * LoadingPreMatchModel in an Epoxy list. Each setter returns the builder so calls can be chained,
 * and LoadingPreMatchModelModel_ implements it.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface LoadingPreMatchModelModelBuilder {

  /**
   * The id overloads set the key Epoxy uses to match this row across rebuilds, so it should stay
   * the same between builds.
   */
  LoadingPreMatchModelModelBuilder id(long id);

  LoadingPreMatchModelModelBuilder id(long key1, long key2);

  LoadingPreMatchModelModelBuilder id(CharSequence key);

  LoadingPreMatchModelModelBuilder id(CharSequence key1, CharSequence... key2);

  LoadingPreMatchModelModelBuilder id(CharSequence key, long id);

  LoadingPreMatchModelModelBuilder id(Number... ids);

  /**
   * Listener types carry both the model class and the view, so callbacks receive each without
   * casting.
   */
  LoadingPreMatchModelModelBuilder onBind(
      OnModelBoundListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener);

  LoadingPreMatchModelModelBuilder onUnbind(
      OnModelUnboundListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener);

  LoadingPreMatchModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener);

  LoadingPreMatchModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingPreMatchModelModel_, LoadingPreMatchModel> listener);

  /**
   * Supplies a callback that decides how many grid columns the row takes.
   */
  LoadingPreMatchModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
