/*
 * Describes one sport with its event counts and leagues. The selected and leagues fields are
 * mutable, and leagues may be null as well as empty.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models

import com.fenlabex.network.model.response.preMatch.League

import kotlin.collections.emptyList

data class Sport(
    val id: Long = 0L,
    val name: String = "",
    val countEvents: Int = 0,
    val countOutrights: Int = 0,
    val countEventsLive: Int = 0,
    var selected: Boolean = false,
    var leagues: List<League>? = emptyList(),
)
