/*
 * Outright outcome with nullable odds and an OutcomeType; isBet is the only var, so it can change
 * after construction.
 */
package com.fenlabex.network.model.response.full_league

import com.fenlabex.core.domain.enums.OutcomeType

data class OutrightOutcome(
    val vendorOutcomeId: String?,
    val id: Long,
    val odds: Float?,
    val active: Int,
    val team: Any?,
    val type: OutcomeType,
    var isBet: Boolean = false,
)
