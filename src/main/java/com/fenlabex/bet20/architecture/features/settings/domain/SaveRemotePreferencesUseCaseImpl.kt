/*
 * Passes the preferences to SettingsRepository.savePreferences and returns its result, which is
 * false on a non-200 response or on an error.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import com.fenlabex.bet20.architecture.features.settings.data.SettingsRepository
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

class SaveRemotePreferencesUseCaseImpl(private val settingsRepository: SettingsRepository) : SaveRemotePreferencesUseCase {
    override suspend fun execute(input: UserRemotePreferences): Boolean {
        return settingsRepository.savePreferences(input)
    }
}
