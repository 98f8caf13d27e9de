/*
 * Home and away aggregate totals, read from JSON keys of the same names.
 */
package com.fenlabex.network.model.response.full_event

import com.google.gson.annotations.SerializedName

data class AggregateScore(
    @SerializedName("away") val away: Int,
    @SerializedName("home") val home: Int,
)
