/*
 * Holds eight boolean feature flags in a process-wide companion object. Each flag is read from
 * FeaturesStorage, with a default of true, when the companion is first initialized. The public
 * vars are in-memory copies, and assigning one does not persist it, so callers also call
 * setFeatureEnabled with the matching key, as EnvironmentFragment's listeners do. The public key
 * constants double as the storage keys.
 */
package com.fenlabex.bet20.architecture.features.environmentControl

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeaturesControl {
    companion object : KoinComponent {
        const val CASHOUTS_FEATURE_KEY = "CASHOUTS FEATURE KEY"
        const val FAST_BET_FEATURE_KEY = "FAST BET FEATURE KEY"
        const val VIP_SPORT_FEATURE_KEY = "VIP SPORT FEATURE KEY"
        const val VIP_CASINO_FEATURE_KEY = "VIP CASINO FEATURE KEY"
        const val EXCHANGE_FEATURE_KEY = "EXCHANGE FEATURE KEY"
        const val BET_SHARE_FEATURE_KEY = "BET SHARE FEATURE KEY"
        const val RED_CARDS_FEATURE_KEY = "RED CARDS FEATURE KEY"
        const val LATROBET_FEATURE_KEY = "LATROBET FEATURE KEY"

        private const val DEFAULT_CASHOUTS_FEATURE_VALUE = true
        private const val DEFAULT_FAST_BET_FEATURE_VALUE = true
        private const val DEFAULT_VIP_SPORT_FEATURE_VALUE = true
        private const val DEFAULT_VIP_CASINO_FEATURE_VALUE = true
        private const val DEFAULT_EXCHANGE_FEATURE_VALUE = true
        private const val DEFAULT_BET_SHARE_VALUE = true
        private const val DEFAULT_RED_CARDS_VALUE = true
        private const val DEFAULT_LATROBET_VALUE = true

        /**
         * A lazy Koin lookup that is first accessed while the flag vars below initialize, so
         * FeaturesStorage must be registered before any member of this companion is touched.
         */
        private val featuresStorage: FeaturesStorage by inject()

        /**
         * Read once at initialization; later writes to storage are not reflected here unless the
         * var is also assigned.
         */
        var cashoutsFeatureEnabled: Boolean = featuresStorage.featureEnabled(CASHOUTS_FEATURE_KEY, DEFAULT_CASHOUTS_FEATURE_VALUE)
        var fastBetFeatureEnabled: Boolean = featuresStorage.featureEnabled(FAST_BET_FEATURE_KEY, DEFAULT_FAST_BET_FEATURE_VALUE)
        var vipSportWidgetFeatureEnabled: Boolean = featuresStorage.featureEnabled(VIP_SPORT_FEATURE_KEY, DEFAULT_VIP_SPORT_FEATURE_VALUE)
        var vipCasinoWidgetFeatureEnabled: Boolean = featuresStorage.featureEnabled(VIP_CASINO_FEATURE_KEY, DEFAULT_VIP_CASINO_FEATURE_VALUE)
        var exchangeFutureEnabled: Boolean = featuresStorage.featureEnabled(EXCHANGE_FEATURE_KEY, DEFAULT_EXCHANGE_FEATURE_VALUE)
        var betShareFutureEnabled: Boolean = featuresStorage.featureEnabled(BET_SHARE_FEATURE_KEY, DEFAULT_BET_SHARE_VALUE)
        var redCardsFutureEnabled: Boolean = featuresStorage.featureEnabled(RED_CARDS_FEATURE_KEY, DEFAULT_RED_CARDS_VALUE)
        var latrobetFutureEnabled: Boolean = featuresStorage.featureEnabled(LATROBET_FEATURE_KEY, DEFAULT_LATROBET_VALUE)

        /**
         * Writes only to storage and leaves the matching in-memory var unchanged, so both must be
         * set to stay in sync.
         */
        fun setFeatureEnabled(key: String, value: Boolean) {
            featuresStorage.setFeatureEnabled(key, value)
        }
    }
}
