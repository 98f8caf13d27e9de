package com.fenlabex.network.model.request.bet

/**
 * Every field is required, including error, stake and freebetId, so a bet with no error, no stake
 * or no freebet still needs some value supplied here.
 */
data class BetDataModel(
    /** Event id */
    val eventId: Long,
    /** Event type */
    val eventType: Int,
    /** Market id */
    val marketId: Long,
    /** Outcome id which we place */
    val outcomeId: Long,
    val outcomeType: Int,
    /** Specifiers for choose outcome */
    val specifiers: String,
    /** Coef */
    val odds: Float,
    val markerStatusId: Int,
    val error: String,
    val stake: Float,
    val freebetId: Long,
)
