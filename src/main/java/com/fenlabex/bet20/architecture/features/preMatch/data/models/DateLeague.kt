/*
 * Groups the leagues listed for one date; both fields default to empty.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models

import com.fenlabex.network.model.response.preMatch.League

import kotlin.collections.emptyList

data class DateLeague(
    val date: String = "",
    val leagues: List<League> = emptyList(),
)
