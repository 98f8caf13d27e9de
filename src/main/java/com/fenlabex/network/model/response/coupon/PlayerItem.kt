/*
 * Pairs a player id with the player's name.
 */
package com.fenlabex.network.model.response.coupon

data class PlayerItem(
    val id: Long,
    val name: String
)
