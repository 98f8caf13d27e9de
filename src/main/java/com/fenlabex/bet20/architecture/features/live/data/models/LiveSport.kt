/*
 * Pairs the full sport list from the live menu with a filtered subset.
 */
package com.fenlabex.bet20.architecture.features.live.data.models

import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport

data class LiveSport(
    val originalSportList: List<Sport>? = null,
    val filteredSportList: List<Sport>? = null
)
