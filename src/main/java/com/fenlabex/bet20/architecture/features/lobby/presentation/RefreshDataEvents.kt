package com.fenlabex.bet20.architecture.features.lobby.presentation

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that loads the event list with the default reload flag. */
internal fun refreshDataEvents(model: LobbyViewModel): suspend CoroutineScope.() -> Unit = {
    model.loadEventList()
}
