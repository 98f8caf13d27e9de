/*
 * Builds the racing page URL from the user configuration's base URL, the current app language and
 * the saved odds format. Guests get a view-only URL naming the company; logged-in users first
 * fetch a session id through the use case and get a session-start URL.
 */
package com.fenlabex.bet20.architecture.features.latrobet_session_id.domain

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.preferences.AppPrefs

internal class LatrobetManagerImpl(
    private val loadLatrobetSessionIdUseCase: LoadLatrobetSessionIdUseCase,
    private val languageManager: AppLanguageManager,
    private val userConfigurationManager: UserConfigurationManager,
    private val appPrefs: AppPrefs,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager
) : LatrobetManager {

    override suspend fun createLatrobetUrl(): String {
        // Throws if no user configuration is loaded, as do the later lookups.
        val latrobetSessionApiUrl = userConfigurationManager.getUserConfiguration()!!.latrobetSessionApiUrl
        val language = languageManager.getCurrentAppLanguageSynchronously().lang
        val oddsType = appPrefs.oddsFormat.get().typeName

        val host: String
        val args: Array<Any>
        if (!userAlreadyLoggedInManager.isAuth()) {
            val companyName = userConfigurationManager.getUserConfiguration()!!.companyName
            host = "%s/Home/ViewOnly?SetCompany=%s&language=%s&oddsType=%s"
            args = arrayOf(latrobetSessionApiUrl, companyName, language, oddsType)
        } else {
            val sessionId = getSessionId()
            host = "%s/Home/StartSession?SessionId=%s&language=%s&oddsType=%s"
            args = arrayOf(latrobetSessionApiUrl, sessionId, language, oddsType)
        }

        // With base B, company C, language en and odds type T, a guest gets
        // B/Home/ViewOnly?SetCompany=C&language=en&oddsType=T.
        return host.format(*args)
    }

    override suspend fun isRacingEnabled(): Boolean = userConfigurationManager.getUserConfiguration()!!.isRacingEnabled

    private suspend fun getSessionId(): String {
        val result = loadLatrobetSessionIdUseCase.execute(Unit)
        // Any non-success status yields an empty id, which then goes into the URL as is.
        return if (result is OperationStatus.Success) result.data else ""
    }
}
