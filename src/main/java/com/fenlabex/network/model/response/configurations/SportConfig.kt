/*
 * Sport settings: a bet-sharing flag and the nested, non-null racing configuration.
 */
package com.fenlabex.network.model.response.configurations

import androidx.annotation.Keep

@Keep
data class SportConfig(
    val betSharingEnabled: Boolean,
    val racing: RacingConfig
)
