/*
 * Declares the chainable setters used to configure a loader row model in the forecast list. It has
 * six id overloads, bound and unbound listeners, two kinds of visibility listener and a span-size
 * override. Each setter returns the builder so calls can be chained. Unlike the forecast info
 * builder, it declares no data attribute, so only identity, listeners and span are set.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The build-scope annotation marks this interface as a builder scope, so nested builder blocks
 * cannot implicitly reach an outer builder's methods.
 */
@EpoxyBuildScope
public interface LoaderForecastActiveItemViewModelBuilder {

  LoaderForecastActiveItemViewModelBuilder id(long id);

  LoaderForecastActiveItemViewModelBuilder id(Number... id);

  LoaderForecastActiveItemViewModelBuilder id(long id, long id2);

  LoaderForecastActiveItemViewModelBuilder id(CharSequence key);

  LoaderForecastActiveItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

  LoaderForecastActiveItemViewModelBuilder id(CharSequence key1, long key2);

  LoaderForecastActiveItemViewModelBuilder onBind(
      OnModelBoundListener<LoaderForecastActiveItemViewModel_, LoaderForecastActiveItemView> listener);

  LoaderForecastActiveItemViewModelBuilder onUnbind(OnModelUnboundListener<LoaderForecastActiveItemViewModel_, LoaderForecastActiveItemView> listener);

  LoaderForecastActiveItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderForecastActiveItemViewModel_, LoaderForecastActiveItemView> listener);

  LoaderForecastActiveItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderForecastActiveItemViewModel_, LoaderForecastActiveItemView> listener);

  /**
   * The callback lets the grid choose this row's span from the total span count and position,
   * instead of using a fixed value.
   */
  LoaderForecastActiveItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
