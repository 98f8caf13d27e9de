/*
 * Immutable record of an outright league entry with two ids, a numeric type and a name.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

data class OutrightLeagueDataModel(
    val id: Long,
    val outrightId: Long,
    val outrightType: Int,
    val name: String,
)
