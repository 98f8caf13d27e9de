/*
 * Sealed result for outright data, so a when over it can cover every case without an else branch.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

sealed class OutrightDataState {
    /**
     * Keeps league static data even when there are no markets to list.
     */
    data class EmptyMarkets(val leagueStaticData: LeagueStaticData) : OutrightDataState()
    object NoDataFound : OutrightDataState()
    data class Success(
        val markets: List<OutrightMarketPresentationModel>,
        val leagueStaticData: LeagueStaticData,

    ) : OutrightDataState()
    data class TotalError(val errorText: String) : OutrightDataState()
}
