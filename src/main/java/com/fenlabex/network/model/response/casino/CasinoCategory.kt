/*
 * Holds one casino category as Gson reads it, mapping snake_case JSON keys to camelCase
 * properties; name and games stay mutable after parsing.
 */
package com.fenlabex.network.model.response.casino

import com.google.gson.annotations.SerializedName

data class CasinoCategory(
    val id: Long? = null,
    var name: String,
    val slug: String = "",
    @SerializedName("dev_id") val devId: String? = null,
    @SerializedName("is_live") val isLive: Boolean = false,
    @SerializedName("game_count") val gameCount: Long? = null,
    var games: List<CasinoGame> = emptyList()
)
