/*
 * Holds casino selection state that screens share: the chosen provider, its type string and two
 * back-navigation flags, both false by default.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.viewModels

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.network.model.response.casino.CasinoProvider

class CasinoSharedViewModel : BaseArcViewModel() {
    /**
     * Uses the same type strings that CasinoProvidersViewModel.loadProviders compares against.
     */
    var providerType: String = "Type Slots" // either Live or Slots
    var provider: CasinoProvider? = null
    var categoryOpenedType: String? = null
    var requireProviderLossDueToBackFromCategories = false
    var requireProviderLossDueToBackFromCategory = false

    /**
     * A null type falls back to "Type Slots", so providerType is never null. The provider itself
     * can be cleared with null.
     */
    fun updateProvider(provider: CasinoProvider?, providerType: String?) {
        this.provider = provider
        this.providerType = providerType ?: "Type Slots"
    }

}
