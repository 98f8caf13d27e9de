/*
 * Holds one outcome record read from JSON through Gson. The keys "player" and "playerVendorId"
 * fill isPlayer and playerId. Every parameter has a default, so a key that is missing keeps that
 * default.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.google.gson.annotations.SerializedName

data class FullEventOutcome(
    val id: Long = 0,
    val odds: Float? = null,
    val active: Int = 0,
    val type: Int = 0,
    var isBet: Boolean = false,
    var diff: Boolean? = null,
    val marketSpecifiers: String? = null,
    val displayName: String = "",
    val mode: OutcomeMode = OutcomeMode.EVENT_LIST,

    @SerializedName("player")
    var isPlayer: Boolean = false,

    @SerializedName("playerVendorId")
    var playerId: Long? = null,
)
