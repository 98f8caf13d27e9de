/*
 * Holds whether the league with this id has outrights.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.domain

data class OutrightDataDomainModel(
    val hasOutrights: Boolean,
    val leagueId: Long
)
