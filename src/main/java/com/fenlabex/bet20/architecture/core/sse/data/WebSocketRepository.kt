/*
 * Fetches the sport API status and a web socket token through the secure Retrofit client,
 * returning the status wrapped in ApiResult and the token as a nullable string.
 */
package com.fenlabex.bet20.architecture.core.sse.data

import com.fenlabex.bet20.architecture.core.common.logging.WebSocketLog
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import com.fenlabex.bet20.architecture.core.sse.domain.ApiStatus
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class WebSocketRepository(private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager) :
    KoinComponent {

    private val retrofitProvider: RetrofitProvider by inject()

    /**
     * Reading retrofitProvider here resolves the lazy Koin injection during construction, so
     * RetrofitProvider must already be registered when this repository is created.
     */
    private val service: WebSocketService =
        retrofitProvider.retrofitSecure.create(WebSocketService::class.java)

    suspend fun getApiStatus(): ApiResult<ApiStatus> {
        return handleRequest {
            service.getApiStatus()
        }
    }

    /**
     * Returns the web socket token for an authorized user, or null when not authorized or on failure.
     * */
    suspend fun getToken(): String? {
        // Skips the network call entirely for users who are not authorized.
        if (userAlreadyLoggedInManager.isAuth().not()) return null
        return try {
            val response = service.getWebSocketsToken()
            WebSocketLog.i("get token")
            // A success status alone is not enough: a response whose body has no token also yields
            // null.
            if (response.isSuccessful && response.body()?.token != null) {
                response.body()?.token
            } else {
                null
            }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }
}
