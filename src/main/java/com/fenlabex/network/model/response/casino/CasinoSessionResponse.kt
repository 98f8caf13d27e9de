/*
 * Pairs launch options, read from JSON key launch_options, with a game launch URL.
 */
package com.fenlabex.network.model.response.casino

import com.google.gson.annotations.SerializedName

data class CasinoSessionResponse(
    @SerializedName("launch_options")
    val launchOptions: LaunchOptions,
    val gameLaunchUrl: String
)
