/*
 * Input for one page of games: a required page number and the games already loaded, plus optional
 * filters.
 */
package com.fenlabex.bet20.architecture.features.casino.data.models

import com.fenlabex.network.model.response.casino.CasinoGame

data class GamesPaginatedData(
    val categoryId: Long? = null,
    val devId: String?=null,
    val page: Int,
    val previousGames: List<CasinoGame>,
    val providerId : Int? = null,
    val title: String?=null,
    val isLive: Int?=null
)
