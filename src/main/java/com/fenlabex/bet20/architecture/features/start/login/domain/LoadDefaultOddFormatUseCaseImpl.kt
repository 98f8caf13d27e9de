/*
 * Copies the odds format id from the stored user configuration into app preferences. It must run
 * only once a user configuration exists, because a null result throws at the !! operator.
 */
package com.fenlabex.bet20.architecture.features.start.login.domain

import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.preferences.AppPrefs

internal class LoadDefaultOddFormatUseCaseImpl(
    private val appPrefs: AppPrefs,
    private val userConfigurationManager: UserConfigurationManager
) : LoadDefaultOddFormatUseCase {
    override suspend fun execute(input: Unit) {
        appPrefs.oddsFormat.set(OddsFormatType.findById(userConfigurationManager.getUserConfiguration()!!.oddsFormatTypeId))
    }
}
