/*
 * Holds score attributes from a JSON response, with SerializedName keys mapping the snake_case
 * fields to these properties.
 */
package com.fenlabex.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable except tiebreak, which defaults to false, and innings uses its own name
 * as its key.
 */
data class AttributesPayload(
    @SerializedName("current_server") val currentServer: Double?,
    @SerializedName("home_gamescore") val homeGameScore: Double?,
    @SerializedName("away_gamescore") val awayGameScore: Double?,
    @SerializedName("tiebreak") val tiebreak: Boolean = false,
    @SerializedName("home_dismissals") val homeDismissals: Int?,
    @SerializedName("away_dismissals") val awayDismissals: Int?,
    val innings: Int?
)
