/*
 * Boosted-odds entry linking event, market and outcome; every field but marginBoost may be null.
 */
package com.fenlabex.network.model.response.full_event

data class BoostedOddsData(
    val oddsBoosterId: Int?,
    val status: Int?,
    val eventId: Int?,
    val eventType: Int?,
    val marketId: Int?,
    val outcomeId: Int?,
    val outcomeType: Int?,
    val specifiers: String?,
    val marginBoost: Int,
)
