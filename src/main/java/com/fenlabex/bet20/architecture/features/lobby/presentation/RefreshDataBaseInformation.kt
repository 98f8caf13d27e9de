package com.fenlabex.bet20.architecture.features.lobby.presentation

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that reloads the base information. */
internal fun refreshDataBaseInformation(model: LobbyViewModel): suspend CoroutineScope.() -> Unit = {
    model.loadBaseInformation()
}
