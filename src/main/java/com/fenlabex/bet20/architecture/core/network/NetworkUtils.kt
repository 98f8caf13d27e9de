/*
 * Wraps API calls into ApiResult values and adds identifying headers to outgoing HTTP requests.
 * The request function runs a suspend call that returns a BaseResponse. It turns a 200 with usable
 * data into Success, and maps body error codes, HTTP status codes and thrown exceptions to typed
 * errors. One extension installs an OkHttp interceptor that sets a bearer Authorization header.
 * Another writes GAID and AppsFlyer headers straight onto a request builder.
 */
package com.fenlabex.bet20.architecture.core.network

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError
import io.sentry.Sentry
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException

private const val AUTHORIZATION = "Authorization"
private const val BEARER_TOKEN = "Bearer %s"

private const val HEADER_GAID = "X-GAID"
private const val HEADER_APPS_FLYER_ID = "X-AppsFlyerID"
private const val HEADER_APPS_FLYER_APP_ID = "X-AppsFlyerAppID"

@Suppress("UNCHECKED_CAST")
suspend inline fun <T> request(
    emptyListIsNotError: Boolean = true,
    expectedErrorClass: Any? = null,
    emptyData: T = emptyList<Any?>() as T,
    function: suspend () -> BaseResponse<T>,
): ApiResult<T> {
    // Catch order matters: HttpException and CancellationException are caught before the general
    // Exception handler, so each gets its own error type instead of GLOBAL.
    return try {
        val response = function()
        val responseData = response.data

        // With the default emptyListIsNotError = true, an empty list gives false here and the call
        // falls to the error branch. With false, any list passes. Non-list data always passes.
        val nonEmptyList = when (responseData) {
            is List<*> -> if (emptyListIsNotError) responseData.isNotEmpty() else true
            else -> true
        }

        when {
            nonEmptyList && response.code == 200 && responseData != null -> ApiResult.Success(responseData)
            // A 200 with a status but no data yields emptyData; its default, an empty list cast to
            // T, only holds when T is a list type, so a call of any other type passes its own.
            nonEmptyList && response.code == 200 && response.status != null && responseData == null -> ApiResult.Success(
                emptyData)

            else -> {
                // Only the first server message is used; with none, both the message and the
                // RequestException read "Unknown error".
                val message = response.messages.firstOrNull()
                var type = ApiResult.Error.Type.REQUEST
                var reason: Int? = null

                // Only a BaseResponseParent body can raise BANNED here. Any other body, or any
                // other apiErrorCode, stays a REQUEST error with a null reason.
                if (responseData is BaseResponseParent) {
                    type = when (responseData.apiErrorCode) {
                        81 -> {
                            reason = 4; ApiResult.Error.Type.BANNED
                        }

                        82 -> {
                            reason = 2; ApiResult.Error.Type.BANNED
                        }

                        else -> type
                    }

                }

                // The reason chosen above, not the raw apiErrorCode, is what the caller receives
                // as apiErrorCode.
                ApiResult.Error(
                    message = message ?: "Unknown error",
                    throwable = RequestException(message ?: "Unknown error"),
                    type = type,
                    apiErrorCode = reason
                )
            }
        }
    } catch (exception: HttpException) {
        // Any code from 500 to 599 gives a SERVER error. 401 and 403 get their own branches, and
        // every other status becomes a REQUEST error.
        when (exception.code()) {
            in 500..599 -> ApiResult.Error(
                message = exception.message(),
                throwable = exception,
                type = ApiResult.Error.Type.SERVER
            )
            // A 401 goes through formError as BANNED. expectedErrorClass is passed on only if it
            // is a KClass, otherwise as null.
            HttpURLConnection.HTTP_UNAUTHORIZED -> formError(null, exception, ApiResult.Error.Type.BANNED, expectedErrorClass as? KClass<*>)
            HttpURLConnection.HTTP_FORBIDDEN -> ApiResult.Error(
                message = exception.message(),
                throwable = exception,
                type = ApiResult.Error.Type.FORBIDDEN
            )
            else -> ApiResult.Error(
                message = "Unknown error",
                throwable = exception,
                type = ApiResult.Error.Type.REQUEST
            )
        }
    } catch (cancellationException: CancellationException) {
        // A cancelled call does not rethrow here but returns an error typed CANCELLED.
        ApiResult.Error(
            message = "StandaloneCoroutine was cancelled",
            throwable = cancellationException,
            type = ApiResult.Error.Type.CANCELLED
        )
    } catch (exception: Exception) {
        // Unknown-host failures are not sent to Sentry; every other unexpected exception is.
        if (exception !is UnknownHostException) Sentry.captureException(exception)

        ApiResult.Error(
            message = "Global error",
            throwable = exception,
            type = ApiResult.Error.Type.GLOBAL
        )
    }
}

fun OkHttpClient.Builder.addBearerTokenInterceptor(
    userTokenManager: UserTokenManager,
) = addInterceptor(
    object : Interceptor {
        // The token is read on every request, so a token change applies from the next call onward.
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            val token = userTokenManager.getToken()
            val formattedToken = String.format(BEARER_TOKEN, token)
            requestBuilder.addHeader(AUTHORIZATION, formattedToken)

            return chain.proceed(requestBuilder.build())
        }
    }
)

fun Request.Builder.addAppsFlyerInterceptors(
    context: Context,
    appsFlyerGaidManager: AppsFlyerGaidManager,
) = apply {
    addHeader(HEADER_GAID, appsFlyerGaidManager.getGaid())
    // A null AppsFlyer UID is sent as an empty header value rather than leaving the header out.
    addHeader(HEADER_APPS_FLYER_ID,
        AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: "")
    // The app ID comes from whichever environment is current at the moment this runs.
    addHeader(HEADER_APPS_FLYER_APP_ID, EnvironmentControl.currentEnvironment.appsFlyerAppId)
    build()
}

// Adds no interceptor; the builder is returned unchanged.
fun OkHttpClient.Builder.addChuckerInterceptor(context: Context): OkHttpClient.Builder {
    return this
}
