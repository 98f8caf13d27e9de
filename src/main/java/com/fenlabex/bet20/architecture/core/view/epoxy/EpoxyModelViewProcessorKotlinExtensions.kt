/*
 * Kotlin builder helpers for Epoxy: each creates an instance of its model class, runs the caller's
 * builder lambda on it, then adds it to the collector.
 */
package com.fenlabex.bet20.architecture.core.view.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.nestedScrollCarousel(modelInitializer: NestedScrollCarouselModelBuilder.() -> Unit) {
    add(NestedScrollCarouselModel_().apply { modelInitializer() })
}

fun ModelCollector.universalMarginViewItem(modelInitializer: UniversalMarginViewItemModelBuilder.() -> Unit) {
    add(UniversalMarginViewItemModel_().apply { modelInitializer() })
}
