/*
 * Domain shape of a league: static data, optional markets and market order ids.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.domain

data class FullLeagueDomainModel(
    val leagueStaticData : LeagueStaticDataDomainModel,
    val markets : List<OutrightMarketDomainModel>?,
    val marketsOrders : List<Long>
)
