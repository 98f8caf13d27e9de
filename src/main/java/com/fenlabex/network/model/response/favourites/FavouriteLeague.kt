/*
 * Describes one league; every field has a default, and only flagURL may be null.
 */
package com.fenlabex.network.model.response.favourites

data class FavouriteLeague(
    val id: Long = 0L,
    val sportId: Long = 0L,
    val eventCounter: Int = 0,
    val name: String = "",
    val flagURL: String? = ""
)
