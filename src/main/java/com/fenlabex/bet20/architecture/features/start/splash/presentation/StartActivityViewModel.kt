/*
 * Decides at startup whether to keep the user's token, and routes incoming deep links. The PIN
 * check clears the token when no PIN exists, then signals completion. A link is sorted by
 * substring into email confirmation, password recovery, or saving for later. A confirmation token
 * is sent to splashUseCase, and the response code returns through a callback.
 */
package com.fenlabex.bet20.architecture.features.start.splash.presentation

import android.net.Uri
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyCreatePinUseCase
import com.fenlabex.bet20.architecture.features.deep_links.SavePendingDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.start.splash.domain.SplashUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartActivityViewModel(
    private var splashUseCase: SplashUseCase,
    private val userAlreadyCreatePinUseCase: UserAlreadyCreatePinUseCase,
    private val userTokenManager: UserTokenManager,
    private val savePendingDeepLinkUseCase: SavePendingDeepLinkUseCase,
    val dispatchers: AppDispatchers,
) : BaseArcViewModel(dispatchers) {
    /**
     * onFinished runs after the check whatever its outcome, because runCatching absorbs any
     * failure from the PIN check or from clearing the token.
     */
    fun handlePinState(onFinished: () -> Unit): Job = io(dispatchers.io) {
        runCatching {
            val isUserAlreadyCreatePin = userAlreadyCreatePinUseCase.execute(Unit)
            // Пин код не создан — сбрасываем токен
            if (!isUserAlreadyCreatePin) {
                userTokenManager.clearToken()
            }
        }
        onFinished()
    }

    fun handleDeepLink(
        deepLink: Uri,
        onEmailConfirmationCode: (Int) -> Unit,
        onRecoverConfirmationToken: (String) -> Unit,
    ) {
        val link = deepLink.toString()
        when {
            link.contains("confirmation") -> {
                // For example, "...confirmation?token=abc&x=1" becomes "abc&x=1" after "token=",
                // stays the same after the ":" cut, and becomes "abc" after the "&" cut.
                val token = link
                    .substringAfter("token=")
                    .substringBefore(":")
                    .substringBefore("&")
                confirmToken(token = token, onEmailConfirmationCode = onEmailConfirmationCode)
            }

            // Checked after "confirmation", so a link containing both goes to email confirmation.
            // Here too the token ends at the first ":" or "&".
            link.contains("user/password/edit") -> {
                val token = link.substringAfter("token=").substringBefore(":").substringBefore("&")
                onRecoverConfirmationToken(token)
            }

            else -> {
                // Links that match neither path are kept so they can be handled later.
                savePendingDeepLink(deepLink)
            }
        }
    }

    private fun confirmToken(token: String, onEmailConfirmationCode: (Int) -> Unit) {
        coroutineScope.launch {
            val response =
                splashUseCase.confirmToken(token)
            // Only the numeric code of the response reaches the caller, and it is passed from
            // inside the launched coroutine.
            onEmailConfirmationCode(response.code)
        }
    }

    fun savePendingDeepLink(deepLink: Uri) {
        // The Job is not returned, and runCatching drops any failure from the use case.
        io(dispatchers.io) {
            runCatching {
                savePendingDeepLinkUseCase.execute(deepLink)
            }
        }
    }
}
