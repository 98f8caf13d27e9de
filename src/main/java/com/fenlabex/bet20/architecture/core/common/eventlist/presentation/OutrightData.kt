/*
 * Holds whether a league has outrights, the league's id and the callback that opens them.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

data class OutrightData(
    val hasOutrights: Boolean,
    val leagueId: Long?,
    val onOutrightClick: () -> Unit,
)
