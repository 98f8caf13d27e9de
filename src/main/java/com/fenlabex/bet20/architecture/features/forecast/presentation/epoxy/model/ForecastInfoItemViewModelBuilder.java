/*
 * Chained setters for a forecast-info list item: each method returns the builder, so calls can be
 * strung together. The only data setter takes a whole ForecastPresentationModel, rather than
 * single fields. The other setters cover the id, the bind, unbind and visibility listeners, and
 * span sizing.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel;

/**
 * Builder interface for ForecastInfoItemViewModel_ that sets its data through individual
 * methods.
 */
@EpoxyBuildScope
public interface ForecastInfoItemViewModelBuilder {

  /**
   * Each id overload gives the item its identity, which decides whether two items in a rebuilt
   * list are the same item.
   */
  ForecastInfoItemViewModelBuilder id(long id);

  ForecastInfoItemViewModelBuilder id(long id1, long id2);

  ForecastInfoItemViewModelBuilder id(CharSequence key);

  ForecastInfoItemViewModelBuilder id(CharSequence key1,
      CharSequence... key2s);

  ForecastInfoItemViewModelBuilder id(CharSequence key, long id);

  ForecastInfoItemViewModelBuilder id(Number... ids);

  /**
   * The whole presentation model is handed over in one call.
   */
  ForecastInfoItemViewModelBuilder forecastInfo(
      ForecastPresentationModel forecastInfo);

  /**
   * The listeners receive the ForecastInfoItemViewModel_ and its ForecastInfoItemView, typed for
   * this item only.
   */
  ForecastInfoItemViewModelBuilder onBind(
      OnModelBoundListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener);

  ForecastInfoItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener);

  ForecastInfoItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener);

  ForecastInfoItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ForecastInfoItemViewModel_, ForecastInfoItemView> listener);

  /**
   * The span-size callback decides how many grid columns this item takes.
   */
  ForecastInfoItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
