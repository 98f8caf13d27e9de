/*
 * Epoxy DSL helper that creates a currency row model, applies the setup block, then adds the
 * model.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.currencyEpoxyModel(
    modelInitializer: CurrencyEpoxyModelModelBuilder.() -> Unit
) {
    add(CurrencyEpoxyModelModel_().apply(modelInitializer))
}
