/*
 * Exposes the stored fast-bet flag from SettingsUseCase as a UseCase taking Unit, so callers read
 * it with execute(Unit).
 */
package com.fenlabex.bet20.architecture.features.settings.presentation

import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.core.domain.UseCase

class IsFastBetEnabledUseCase(
    private val settingsUseCase: SettingsUseCase,
) : UseCase<Unit, Boolean> {
    override suspend fun execute(input: Unit): Boolean {
        return settingsUseCase.isFastBetEnabled()
    }
}
