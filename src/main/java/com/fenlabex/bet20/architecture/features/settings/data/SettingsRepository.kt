/*
 * Contract for loading and saving the user's remote preferences, with null or false on failure.
 */
package com.fenlabex.bet20.architecture.features.settings.data

import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

interface SettingsRepository {

    suspend fun loadPreferences(): UserRemotePreferences?
    suspend fun savePreferences(preferences: UserRemotePreferences): Boolean
}
