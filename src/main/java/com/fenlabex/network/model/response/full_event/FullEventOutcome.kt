/*
 * Holds one outcome's odds, optional boosted odds, state and display data, optionally tied to a
 * player.
 */
package com.fenlabex.network.model.response.full_event

import com.google.gson.annotations.SerializedName

/**
 * Gson fills isPlayer and playerId from the JSON keys player and playerVendorId; those two, isBet
 * and diff are mutable.
 */
data class FullEventOutcome(
    val id: Long = 0,
    val odds: Float? = null,
    val oddsBoosted: Float? = null,
    val isOddsBoosted: Boolean? = false,
    val active: Int = 0,
    val type: Int = 0,
    var isBet: Boolean = false,
    var diff: Boolean? = null,
    val marketSpecifiers: String? = null,
    val displayName: String = "",
    val mode: OutcomeMode = OutcomeMode.EVENT_LIST,
    @SerializedName("player") var isPlayer: Boolean = false,
    @SerializedName("playerVendorId") var playerId: Long? = null,
)
