package com.fenlabex.bet20.architecture.features.lobby.presentation

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that loads the league list. */
internal fun refreshDataLeagues(model: LobbyViewModel): suspend CoroutineScope.() -> Unit = {
    model.getLeagueList()
}
