/*
 * Kotlin DSL helpers for an Epoxy ModelCollector: each one creates a new stake model, applies the
 * caller's builder lambda to it, and then adds the configured model to the collector.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem

import com.airbnb.epoxy.ModelCollector

//-- Adding the new model
inline fun ModelCollector.stakeBonusItemView(modelInitializer: StakeBonusItemViewModelBuilder.() -> Unit) {
    add(StakeBonusItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.stakeItemView(modelInitializer: StakeItemViewModelBuilder.() -> Unit) {
    add(StakeItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.stakeWalletItemView(modelInitializer: StakeWalletItemViewModelBuilder.() -> Unit) {
    add(StakeWalletItemViewModel_().apply(modelInitializer))
}
