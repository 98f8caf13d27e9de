/*
 * Holds Serializable tournament fields, all defaulted, so a no-argument call gives id 0, empty
 * strings and isNeedJoinBtn true.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

import java.io.Serializable

data class TournamentPresentationModel(
    val id: Int = 0,
    val webViewUrl: String = "",
    val prizeFund: String = "",
    val isNeedJoinBtn: Boolean = true
): Serializable
