package com.fenlabex.bet20.architecture.features.fullLeague.presentation

/**
 * One outright market group with a title, mutable padding and shown-markets state; bets is
 * nullable, so null differs from an empty list.
 */
data class OutrightMarketPresentationModel(
    val id: Long,
    var bottomPadding: Int?,
    val categoryTitle: String,
    var shownMarkets: ShownMarkets,

    val marketSpecifiers: String? = null,
    val bets: List<com.fenlabex.bet20.architecture.features.fullLeague.presentation.OutrightBetPresentationModel>?,

    )
