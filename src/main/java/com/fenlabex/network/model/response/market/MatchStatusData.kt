/*
 * Wraps the list of match statuses, which is empty when none are given.
 */
package com.fenlabex.network.model.response.market

data class MatchStatusData(
    val items: List<MatchStatus> = emptyList(),
)
