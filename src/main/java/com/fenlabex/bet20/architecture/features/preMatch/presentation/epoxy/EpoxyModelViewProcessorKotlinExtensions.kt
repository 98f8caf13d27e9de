/*
 * Lets an Epoxy build block add the pre-match rows in a builder style, with one ModelCollector
 * extension per view. Each function creates a new model, runs the caller's lambda on it through
 * its builder interface to set props and callbacks, and only then adds it to the collector.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.loadingPreMatchModel(
    modelInitializer: LoadingPreMatchModelModelBuilder.() -> Unit,
) {
    val model = LoadingPreMatchModelModel_()
    // Everything the row needs, including its id, must be set inside the lambda, because the model
    // is added right after.
    model.apply(modelInitializer)
    add(model)
}

fun ModelCollector.preMatchFilterLoaderItemEpoxyModel(
    modelInitializer: PreMatchFilterLoaderItemEpoxyModelModelBuilder.() -> Unit,
) {
    val model = PreMatchFilterLoaderItemEpoxyModelModel_()
    model.apply(modelInitializer)
    add(model)
}

fun ModelCollector.preMatchFilterMainItemEpoxyModel(
    modelInitializer: PreMatchFilterMainItemEpoxyModelModelBuilder.() -> Unit,
) {
    val model = PreMatchFilterMainItemEpoxyModelModel_()
    model.apply(modelInitializer)
    add(model)
}

fun ModelCollector.preMatchFilterSecondaryItemEpoxyModel(
    modelInitializer: PreMatchFilterSecondaryItemEpoxyModelModelBuilder.() -> Unit,
) {
    val model = PreMatchFilterSecondaryItemEpoxyModelModel_()
    model.apply(modelInitializer)
    add(model)
}

fun ModelCollector.sportDataModel(
    modelInitializer: SportDataModelModelBuilder.() -> Unit,
) {
    val model = SportDataModelModel_()
    model.apply(modelInitializer)
    add(model)
}
