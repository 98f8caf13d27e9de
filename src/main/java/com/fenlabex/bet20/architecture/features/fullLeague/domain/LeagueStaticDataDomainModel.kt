/*
 * Holds the fixed display data of one league: its name, images, outright id, date range and event
 * type.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.domain

data class LeagueStaticDataDomainModel(
    val leagueName: String,
    val sportImage: String,
    val backgroundImage: String,
    val outrightId: Long,
    val dateDiapason: String,
    val eventType: Int
)
