/*
 * Carries a game URL, read from JSON key game_url, and a strategy string.
 */
package com.fenlabex.network.model.response.casino

import com.google.gson.annotations.SerializedName

data class LaunchOptions(
    @SerializedName("game_url")
    val gameUrl: String,
    val strategy: String
)
