/*
 * DSL helpers for model-building code: each creates a carousel model, applies the initializer
 * block to it, then adds it to the collector.
 */
package com.fenlabex.bet20.architecture.core.common.epoxy

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.nestedScrollCarousel(modelInitializer: NestedScrollCarouselModelBuilder.() -> Unit) {
    add(NestedScrollCarouselModel_().apply(modelInitializer))
}

public fun ModelCollector.viewPagerCarousel(modelInitializer: ViewPagerCarouselModelBuilder.() -> Unit) {
    add(ViewPagerCarouselModel_().apply(modelInitializer))
}
