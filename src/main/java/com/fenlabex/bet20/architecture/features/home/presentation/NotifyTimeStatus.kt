/*
 * Forwards a background-time state to the supplied callback, with no filtering or change on the
 * way.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState

internal fun NotifyTimeStatus(
    onTimeStatus: (BackgroundTimeState) -> Unit,
    state: BackgroundTimeState
) {
    onTimeStatus(state)
}
