/*
 * Provides ModelCollector extensions that create a generated Epoxy model, run the caller's builder
 * block on it, and add it to the collector.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.fullLeagueEpoxyModel(modelInitializer: FullLeagueEpoxyModelModelBuilder.() -> Unit) {
    add(FullLeagueEpoxyModelModel_().apply(modelInitializer))
}

fun ModelCollector.titleEpoxyModel(modelInitializer: TitleEpoxyModelModelBuilder.() -> Unit) {
    add(TitleEpoxyModelModel_().apply(modelInitializer))
}
