/*
 * Pairs a list of outright items with their relations; either field may be null.
 */
package com.fenlabex.network.model.response.full_league

data class FullLeagueDataModel(
    val items: List<OutrightItem>?,
    val relations: OutrightRelations?,
)
