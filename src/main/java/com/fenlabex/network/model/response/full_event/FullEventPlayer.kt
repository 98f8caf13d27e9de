/*
 * Pairs a player's numeric id with a name, both with defaults.
 */
package com.fenlabex.network.model.response.full_event

data class FullEventPlayer(
    val id: Long = 0,
    val name: String = "",
)
