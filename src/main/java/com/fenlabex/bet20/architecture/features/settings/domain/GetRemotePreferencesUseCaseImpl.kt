/*
 * Passes straight through to SettingsRepository.loadPreferences, so callers get its
 * null-on-failure result without any local side effects.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import com.fenlabex.bet20.architecture.features.settings.data.SettingsRepository
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

class GetRemotePreferencesUseCaseImpl(private val settingsRepository: SettingsRepository) :
    GetRemotePreferencesUseCase {

    override suspend fun execute(input: Unit): UserRemotePreferences? {
        return settingsRepository.loadPreferences()
    }
}
