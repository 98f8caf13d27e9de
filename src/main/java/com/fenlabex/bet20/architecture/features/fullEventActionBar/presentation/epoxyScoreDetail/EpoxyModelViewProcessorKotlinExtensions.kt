/*
 * Lets an Epoxy build block add a ScoreEpoxyModelModel_ configured by a builder lambda.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.epoxyScoreDetail

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.scoreEpoxyModel(modelInitializer: ScoreEpoxyModelModelBuilder.() -> Unit) {
    add(ScoreEpoxyModelModel_().apply { modelInitializer() })
}
