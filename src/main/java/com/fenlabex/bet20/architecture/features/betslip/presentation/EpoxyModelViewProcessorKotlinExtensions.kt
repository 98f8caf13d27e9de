/*
 * Epoxy builder for outcome rows: it creates an OutcomeViewItemModel_, applies the initializer to
 * it and adds it to the collector.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.outcomeViewItem(
    modelInitializer: OutcomeViewItemModelBuilder.() -> Unit
) {
    val model = OutcomeViewItemModel_()
    model.modelInitializer()
    add(model)
}
