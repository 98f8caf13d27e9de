/*
 * Carries a page of games from the JSON key items, with pagination, a suspension flag and nullable
 * images.
 */
package com.fenlabex.network.model.response.casino

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class CasinoGamesResponse(
    val pagination: CasinoPagination,
    @SerializedName("items") val games: List<CasinoGame>,
    val gameSuspended: Boolean,
    val images: HashMap<String, CasinoGameImages>?
)
