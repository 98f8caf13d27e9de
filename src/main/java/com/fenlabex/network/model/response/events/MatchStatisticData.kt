/*
 * Holds a home and away value for one match statistic; either side may be null.
 */
package com.fenlabex.network.model.response.events

data class MatchStatisticData(
    val home: Int?,
    val away: Int?,
)
