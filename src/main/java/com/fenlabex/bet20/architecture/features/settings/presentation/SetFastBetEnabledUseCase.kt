/*
 * A use case that saves the fast bet flag through SettingsUseCase.
 */
package com.fenlabex.bet20.architecture.features.settings.presentation

import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.core.domain.UseCase

// UseCase для установки Fast Bet
class SetFastBetEnabledUseCase(
    private val settingsUseCase: SettingsUseCase
) : UseCase<Boolean, Boolean> {
    /**
     * Returns the input itself, not a value read back from storage.
     */
    override suspend fun execute(params: Boolean): Boolean {
        settingsUseCase.setFastBetEnabled(params)
        return params
    }
}
