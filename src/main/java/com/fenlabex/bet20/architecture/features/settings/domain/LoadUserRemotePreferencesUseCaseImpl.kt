/*
 * Fetches remote preferences directly from UserInfoRepository and mirrors the odds format into
 * AppPrefs before returning them. Unlike SettingsRepositoryImpl, it neither checks the response
 * code nor catches errors.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepository
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences
import com.fenlabex.preferences.AppPrefs

class LoadUserRemotePreferencesUseCaseImpl(
    private val userInfoRepository: UserInfoRepository,
    private val appPrefs: AppPrefs,
) : LoadUserRemotePreferencesUseCase {

    override suspend fun execute(input: Unit): UserRemotePreferences? {
        // Data is read whatever the response code is, and any exception from the fetch propagates
        // to the caller.
        val userRemotePreferences = userInfoRepository.fetchUserRemotePreferences().data
        // When data or its odds format is missing, the stored format resets to decimal.
        appPrefs.oddsFormat.set(userRemotePreferences?.oddsFormat ?: OddsFormatType.ODDS_FORMAT_DECIMAL)
        return userRemotePreferences
    }

}
