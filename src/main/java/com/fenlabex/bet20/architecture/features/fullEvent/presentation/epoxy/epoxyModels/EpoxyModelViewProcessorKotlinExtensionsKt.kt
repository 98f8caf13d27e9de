/*
 * Creates a model for each builder call, applies the caller's block, and adds it to the collector,
 * so controller blocks become list rows.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.epoxyEventModel(modelInitializer: EpoxyEventModelModelBuilder.() -> Unit) {
    add(EpoxyEventModelModel_().apply { modelInitializer() })
}

inline fun ModelCollector.titleEpoxyModel(modelInitializer: TitleEpoxyModelModelBuilder.() -> Unit) {
    add(TitleEpoxyModelModel_().apply { modelInitializer() })
}
