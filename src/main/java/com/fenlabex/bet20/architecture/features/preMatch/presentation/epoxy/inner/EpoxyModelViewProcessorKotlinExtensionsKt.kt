/*
 * Kotlin builder helpers for an Epoxy ModelCollector: each of the three functions creates a new
 * model of its type, runs the caller's lambda on it to set its attributes, then adds it to the
 * collector.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner

import com.airbnb.epoxy.ModelCollector

/**
 * Inline, so the builder lambda is pasted in at the call site and no function object is allocated
 * per row.
 */
inline fun ModelCollector.leagueLoaderItemEpoxyModel(modelInitializer: LeagueLoaderItemEpoxyModelModelBuilder.() -> Unit) {
    add(LeagueLoaderItemEpoxyModelModel_().apply { modelInitializer() })
}

inline fun ModelCollector.preMatchAndLeagueModel(modelInitializer: PreMatchAndLeagueModelModelBuilder.() -> Unit) {
    add(PreMatchAndLeagueModelModel_().apply { modelInitializer() })
}

inline fun ModelCollector.prematchLeagueModel(modelInitializer: PrematchLeagueModelModelBuilder.() -> Unit) {
    add(PrematchLeagueModelModel_().apply { modelInitializer() })
}
