/*
 * One market category inside a group: its title, column count, tip and outcome cells. bets may be
 * null, and shownMarkets is the only mutable field.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

data class FullEventBetsOneCategory(val groupName: String,
                                    val oldMarketId: Long,
                                    val categoryTitle: String,
                                    val columns: Int,
                                    var shownMarkets: ShownMarkets,
                                    val tip: Tip,
                                    val bets: List<FullEventBet>?)
