/*
 * Models one sport and the SportLeague entries under it; itemList alone has no default, so callers
 * must always supply it.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models

data class SportsDiscipline(
    val id: Long = 0,
    val name: String = "",
    val countEvents: Int = 0,
    val dataOwnership: String = "",
    val isTopLeague: Boolean = false,
    val countEventsLive: Int = 0,
    var selected: Boolean = false,
    val itemList: List<SportLeague>
)
