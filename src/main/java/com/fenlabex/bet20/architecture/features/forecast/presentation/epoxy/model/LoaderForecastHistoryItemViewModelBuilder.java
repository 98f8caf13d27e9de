/*
 * Declares the chainable setters that LoaderForecastHistoryItemViewModel_ implements, each
 * returning the builder so that calls can be strung together inside one model-building block. It
 * covers ids, the four lifecycle and visibility listeners and a span callback, with no setter for
 * view data.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Stands in for the Epoxy-generated builder of LoaderForecastHistoryItemView, written like its
 * neighbour LoaderForecastActiveItemViewModelBuilder. The build scope keeps calls on an outer
 * builder from being made inside a nested builder block.
 */
@EpoxyBuildScope
public interface LoaderForecastHistoryItemViewModelBuilder {

  /**
   * Each id overload yields one id for the model, and Epoxy matches models between builds by it.
   * It should therefore stay stable and distinct among the items of one list.
   */
  LoaderForecastHistoryItemViewModelBuilder id(long id);

  LoaderForecastHistoryItemViewModelBuilder id(Number... id);

  LoaderForecastHistoryItemViewModelBuilder id(long id, long id2);

  LoaderForecastHistoryItemViewModelBuilder id(CharSequence key);

  /**
   * The vararg keys are combined with key1 into one id, so call sites must pass them in a fixed
   * order.
   */
  LoaderForecastHistoryItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

  LoaderForecastHistoryItemViewModelBuilder id(CharSequence key1, long key2);

  /**
   * The listeners are typed with the concrete model and view, so callbacks receive them without
   * casting.
   */
  LoaderForecastHistoryItemViewModelBuilder onBind(
      OnModelBoundListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener);

  LoaderForecastHistoryItemViewModelBuilder onUnbind(OnModelUnboundListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener);

  LoaderForecastHistoryItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener);

  LoaderForecastHistoryItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoaderForecastHistoryItemViewModel_, LoaderForecastHistoryItemView> listener);

  /**
   * A callback set here decides the span in place of the model's own getSpanSize, which otherwise
   * fills the row.
   */
  LoaderForecastHistoryItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
