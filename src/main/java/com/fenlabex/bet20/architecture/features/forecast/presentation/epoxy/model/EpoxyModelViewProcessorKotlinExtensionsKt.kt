/*
 * Gives ModelCollector a builder-style function for each of four forecast item views. Each
 * function creates the generated model, runs the caller's initializer lambda on it, then adds it
 * to the collector. Props and id must therefore be set inside the lambda, because the model is
 * added right after it returns.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model

import com.airbnb.epoxy.ModelCollector

/**
 * Must be called on a ModelCollector such as a controller inside buildModels. Nothing here assigns
 * an id, so the lambda has to set one.
 */
fun ModelCollector.forecastHistoryItemView(modelInitializer: ForecastHistoryItemViewModelBuilder.() -> Unit): Unit {
  val model_ = ForecastHistoryItemViewModel_()
  model_.modelInitializer()
  add(model_)
}

fun ModelCollector.forecastInfoItemView(modelInitializer: ForecastInfoItemViewModelBuilder.() -> Unit):
    Unit {
  val model_ = ForecastInfoItemViewModel_()
  model_.modelInitializer()
  add(model_)
}

fun ModelCollector.loaderForecastActiveItemView(modelInitializer:
    LoaderForecastActiveItemViewModelBuilder.() -> Unit): Unit {
  val model_ = LoaderForecastActiveItemViewModel_()
  model_.modelInitializer()
  add(model_)
}

fun ModelCollector.loaderForecastHistoryItemView(modelInitializer:
    LoaderForecastHistoryItemViewModelBuilder.() -> Unit): Unit {
  val model_ = LoaderForecastHistoryItemViewModel_()
  model_.modelInitializer()
  add(model_)
}
