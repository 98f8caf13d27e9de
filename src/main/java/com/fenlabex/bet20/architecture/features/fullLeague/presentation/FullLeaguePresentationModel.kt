/*
 * Pairs a league's static header data with its outright market list.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

data class FullLeaguePresentationModel(
    val leagueStaticData: LeagueStaticData,
    val markets: List<OutrightMarketPresentationModel>
)
