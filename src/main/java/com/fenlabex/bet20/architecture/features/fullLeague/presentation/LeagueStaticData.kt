/*
 * Holds display strings and the outright id for one league's header.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

data class LeagueStaticData(
    val leagueName: String,
    val sportImage: String,
    val backgroundImage: String,
    val dateDiapason: String,
    val outrightId: Long
)
