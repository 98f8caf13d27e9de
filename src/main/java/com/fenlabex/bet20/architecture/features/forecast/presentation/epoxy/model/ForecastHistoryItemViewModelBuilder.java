/*
 * Chained setters for a forecast-history list item: each method returns the builder, so calls can
 * be strung together. Text properties (idForecastHistory and time) each come in four forms: a
 * string resource, a resource with format arguments, a plain CharSequence, or a plural resource
 * chosen by quantity. The other setters take the outcome count, a status, sport icon strings,
 * outcome statuses, winning amounts and a click action, plus the usual bind, unbind, visibility
 * and span-size hooks.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.fenlabex.core.domain.enums.ForecastHistoryStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for ForecastHistoryItemViewModel_ that sets its data through individual
 * methods.
 */
@EpoxyBuildScope
public interface ForecastHistoryItemViewModelBuilder {

  /**
   * The id overloads accept longs, strings or mixed keys. Items that get the same id are treated
   * as the same item when the list changes.
   */
  ForecastHistoryItemViewModelBuilder id(long id);

  ForecastHistoryItemViewModelBuilder id(long id1, long id2);

  ForecastHistoryItemViewModelBuilder id(CharSequence key);

  ForecastHistoryItemViewModelBuilder id(CharSequence key1,
      CharSequence... key2s);

  ForecastHistoryItemViewModelBuilder id(CharSequence key, long id);

  ForecastHistoryItemViewModelBuilder id(Number... ids);

  ForecastHistoryItemViewModelBuilder idForecastHistory(int idForecastHistoryRes);

  ForecastHistoryItemViewModelBuilder idForecastHistory(int idForecastHistoryRes,
      Object... idForecastHistoryArgs);

  ForecastHistoryItemViewModelBuilder idForecastHistory(CharSequence idForecastHistory);

  /**
   * The quantity picks the plural form of the resource, and the trailing arguments fill its
   * placeholders.
   */
  ForecastHistoryItemViewModelBuilder idForecastHistoryQuantityRes(int idForecastHistoryQuantityRes,
      int quantity, Object... idForecastHistoryQuantityArgs);

  ForecastHistoryItemViewModelBuilder time(int timeRes);

  ForecastHistoryItemViewModelBuilder time(int timeRes, Object... timeArgs);

  ForecastHistoryItemViewModelBuilder time(CharSequence time);

  ForecastHistoryItemViewModelBuilder timeQuantityRes(int timeQuantityRes, int quantity,
      Object... timeQuantityArgs);

  ForecastHistoryItemViewModelBuilder outcomesNumber(int outcomesNumber);

  ForecastHistoryItemViewModelBuilder status(ForecastHistoryStatus status);

  /**
   * Sport icons and winning amounts are both passed as lists of strings, one entry per item.
   */
  ForecastHistoryItemViewModelBuilder sportIcons(List<String> sportIcons);

  ForecastHistoryItemViewModelBuilder outcomesStatus(OutcomesStatusWithForecastStatus outcomesStatus);

  ForecastHistoryItemViewModelBuilder winningAmount(List<String> winningAmount);

  /**
   * The click action is a Kotlin function with no arguments that returns Unit.
   */
  ForecastHistoryItemViewModelBuilder clickOpenForecast(Function0<Unit> clickOpenForecast);

  /**
   * The listener setters take typed callbacks for bind, unbind and visibility events, each given
   * the model and its ForecastHistoryItemView.
   */
  ForecastHistoryItemViewModelBuilder onBind(
      OnModelBoundListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener);

  ForecastHistoryItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener);

  ForecastHistoryItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener);

  ForecastHistoryItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ForecastHistoryItemViewModel_, ForecastHistoryItemView> listener);

  /**
   * The callback decides how many grid spans the item uses.
   */
  ForecastHistoryItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
