/*
 * One selection in a bet request; stake and freebetId are nullable but must be passed, unlike
 * error.
 */
package com.fenlabex.network.model.request.bet

data class BetRequestDataModel(
    val eventId: Long,
    val eventType: Int,
    val marketId: Long,
    val outcomeId: Long,
    val odds: Float,
    val outcomeType: Int,
    val error: String? = null,
    val stake: Float?,
    val specifiers: String,
    val freebetId: Long?,
)
