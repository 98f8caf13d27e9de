/*
 * Casino session parameters; Gson serializes three fields under snake_case names set by
 * @SerializedName, while mobile keeps its own name.
 */
package com.fenlabex.network.model.request.casino

import com.google.gson.annotations.SerializedName

data class CasinoSessionRequestData(
    @SerializedName("game_identifier")      val gameIdentifier: String,
    @SerializedName("return_url")           val returnUrl: String,
    @SerializedName("deposit_url")          val depositUrl: String,
    val mobile: Boolean
)
