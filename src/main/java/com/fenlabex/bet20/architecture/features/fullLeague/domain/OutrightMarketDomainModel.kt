/*
 * Pairs one outright market's id, status and title with a nullable list of its bets.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.domain

data class OutrightMarketDomainModel(
    val marketId: Long,
    val marketSpecifiers: String?,
    val status: Int,
    val categoryTitle: String,
    val bets: List<OutrightBetDomainModel>?
)
