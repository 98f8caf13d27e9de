/*
 * Each helper creates a row model, runs the given builder block on it and adds it to the collector
 * used during list building.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation.epoxy.model

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.loaderPromotionItem(
    modelInitializer: LoaderPromotionItemModelBuilder.() -> Unit
) {
    add(LoaderPromotionItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.promotionEpoxyModel(
    modelInitializer: PromotionEpoxyModelModelBuilder.() -> Unit
) {
    add(PromotionEpoxyModelModel_().apply(modelInitializer))
}
