/*
 * Describes a sport with its event counts, a selection flag and its leagues; the defaults let it
 * be built with no arguments.
 */
package com.fenlabex.network.model.response.pre_match.sport

import com.fenlabex.network.model.response.preMatch.League

data class Sport(
    val id: Long = 0,
    val name: String = "",
    val countEvents: Int = 0,
    val countOutrights: Int = 0,
    val countEventsLive: Int = 0,
    var selected: Boolean = false,
    var leagues: List<League>? = emptyList()
)
