/*
 * Adapts UserInfoRepository calls into the SettingsRepository contract, turning every non-200
 * response or thrown error into a null or false result. Errors are logged through Timber and never
 * rethrown, so callers only see the return value.
 */
package com.fenlabex.bet20.architecture.features.settings.data

import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepository
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences
import timber.log.Timber

class SettingsRepositoryImpl(private val repository: UserInfoRepository) : SettingsRepository {

    override suspend fun loadPreferences(): UserRemotePreferences? {
        return try {
            val res = repository.fetchUserRemotePreferences()
            // A 200 response with null data is still treated as a failure and yields null.
            if (res.code == 200 && res.data != null) {
                res.data
            } else null
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    override suspend fun savePreferences(preferences: UserRemotePreferences): Boolean {
        try {
            val res = repository.saveUserRemotePreferences(preferences)
            return res.code == 200
        } catch (e: Throwable) {
            Timber.e(e)
        }
        // Reached only when the save call threw, after the error is logged.
        return false
    }

}
