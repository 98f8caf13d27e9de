/*
 * Identifies a player by id and name, defaulting to zero and an empty name.
 */
package com.fenlabex.network.model.response.events

data class Player(
    val id: Long = 0L,
    val name: String = ""
)
