package com.fenlabex.bet20.architecture.features.lobby.presentation

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that loads the event list, reloading it when [isReloadNeeded] is set. */
internal fun loadEventsDataReload(
    model: LobbyViewModel,
    isReloadNeeded: Boolean
): suspend CoroutineScope.() -> Unit = {
    model.loadEventList(isReloadNeeded)
}
