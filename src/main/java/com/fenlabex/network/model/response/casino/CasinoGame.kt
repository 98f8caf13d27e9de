/*
 * Describes one casino game as Gson reads it, with a nested producer, several categories and a
 * nullable image.
 */
package com.fenlabex.network.model.response.casino

import com.google.gson.annotations.SerializedName

data class CasinoGame(
    val id: Long,
    val title: String,
    val identifier: String,
    val producer: Producer,
    val category: String,
    @SerializedName("has_live") val hasLive: Boolean,
    val categories: List<String>,
    val image: String?
)
