/*
 * Wraps a logout confirmation callback so it runs for every background-time state except OpenPin,
 * where nothing happens.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState

internal class LogoutConfirmationGuard(private val confirmLogout: () -> Unit) :
    (BackgroundTimeState) -> Unit {
    override fun invoke(state: BackgroundTimeState) {
        if (state !is BackgroundTimeState.OpenPin) {
            confirmLogout()
        }
    }
}
