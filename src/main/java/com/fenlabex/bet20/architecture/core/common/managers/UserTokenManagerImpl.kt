/*
 * Reads the user token straight from preferences but routes writes through the save use case on a
 * background coroutine. That route also updates the AppsFlyer customer id, and clearing works by
 * saving an empty string.
 */
package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserTokenManagerImpl(
    private val saveUserTokenUseCase: SaveUserTokenUseCase,
    private val appDispatchers: AppDispatchers,
    private val appPrefs: AppPrefs,
) : UserTokenManager {
    override fun getToken(): String = appPrefs.userToken.get()

    /**
     * Launches the write and returns at once, so a getToken call made right after this may still
     * return the previous token.
     */
    override fun saveToken(newToken: String) {
        CoroutineScope(appDispatchers.io).launch {
            saveUserTokenUseCase.execute(newToken)
        }
    }

    override fun clearToken() {
        CoroutineScope(appDispatchers.io).launch {
            saveUserTokenUseCase.execute("")
        }
    }
}
