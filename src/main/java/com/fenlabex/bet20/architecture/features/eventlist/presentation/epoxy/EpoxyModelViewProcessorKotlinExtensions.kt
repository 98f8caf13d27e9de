/*
 * DSL helpers for building an Epoxy list: each function creates the matching model, runs the
 * caller's builder block on it to set its properties, and adds it to the collector. Models are
 * added in call order, which fixes their order in the list. Because the functions are inline, the
 * lambda is not allocated as an object.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventItemView(modelInitializer: EventItemViewModelBuilder.() -> Unit)
        = add(EventItemViewModel_().apply(modelInitializer))
inline fun ModelCollector.eventListCarousel(modelInitializer: EventListCarouselModelBuilder.() -> Unit)
        = add(EventListCarouselModel_().apply(modelInitializer))
inline fun ModelCollector.leagueViewItem(modelInitializer: LeagueViewItemModelBuilder.() -> Unit)
        = add(LeagueViewItemModel_().apply(modelInitializer))
inline fun ModelCollector.loaderItemView(modelInitializer: LoaderItemViewModelBuilder.() -> Unit)
        = add(LoaderItemViewModel_().apply(modelInitializer))
inline fun ModelCollector.outcomeView(modelInitializer: OutcomeViewModelBuilder.() -> Unit)
        = add(OutcomeViewModel_().apply(modelInitializer))
inline fun ModelCollector.outrightViewItem(modelInitializer: OutrightViewItemModelBuilder.() -> Unit)
        = add(OutrightViewItemModel_().apply(modelInitializer))
inline fun ModelCollector.pausedTextItemView(modelInitializer: PausedTextItemViewModelBuilder.() -> Unit)
        = add(PausedTextItemViewModel_().apply(modelInitializer))
