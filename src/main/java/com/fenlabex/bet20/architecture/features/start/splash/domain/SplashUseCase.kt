/*
 * Splash-stage domain logic that checks a token, looks up the latest app version and records
 * whether stories exist for the current app language. confirmToken turns the repository response,
 * or any exception it throws, into an ApiResult, then reduces that result to one of two token
 * codes. getVersionUpdate returns null whenever no usable version data comes back. getStories
 * reads the language before loading and saves a stories entity whether or not the load succeeded.
 */
package com.fenlabex.bet20.architecture.features.start.splash.domain

import com.fenlabex.bet20.SHOW_TOKEN_INVALID
import com.fenlabex.bet20.SHOW_TOKEN_VALID
import com.fenlabex.bet20.architecture.core.network.BaseResponseParent
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashRepository
import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.database.entities.StoriesEntity
import com.fenlabex.domain.stories.StoriesManager
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError

import io.sentry.Sentry

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.HttpException

class SplashUseCase internal constructor(
    private val splashRepository: SplashRepository,
    private val appLanguageManager: AppLanguageManager,
    private val storiesManager: StoriesManager,
    private val storiesRepository: StoriesRepository
) {
    val errorFlow = MutableStateFlow<String?>(null)

    suspend fun confirmToken(
        token: String?
    ): TokenDomainModel {
        // Each branch of this try, including every catch, yields an ApiResult, so the conversion
        // below always has a value.
        val result: ApiResult<Any?> = try {
            val response = splashRepository.confirmToken(token)
            val data = response.data
            val code = response.code
            // An empty list in the response counts as a failed request
            val isNotEmptyList = if (data is List<*>) data.isNotEmpty() else true

            // A 200 code with data that is not an empty list succeeds; for example, 200 with an
            // empty list sets isNotEmptyList to false and falls through to the error branch.
            if (code != null && data != null && code == 200 && isNotEmptyList) {
                ApiResult.Success(data)
            } else if (code != null && response.status != null && data == null && isNotEmptyList && code == 200) {
                // A 200 code with a status but null data still counts as success.
                ApiResult.Success(emptyList<Any>())
            } else {
                val message = response.messages.firstOrNull()
                var type = ApiResult.Error.Type.REQUEST
                // Only apiErrorCode 81 or 82 switches the type to BANNED, with error code 4 or 2;
                // any other value, or data that is not a BaseResponseParent, keeps REQUEST with a
                // null code.
                val errorCode: Int? = when ((data as? BaseResponseParent)?.apiErrorCode) {
                    81 -> {
                        type = ApiResult.Error.Type.BANNED
                        4
                    }
                    82 -> {
                        type = ApiResult.Error.Type.BANNED
                        2
                    }
                    else -> null
                }
                ApiResult.Error(
                    message ?: "Unknown error",
                    RequestException(message ?: "Unknown error"),
                    type,
                    errorCode
                )
            }
        } catch (e: HttpException) {
            // The 500..599 range is checked first, but 401 and 403 lie outside it, so the order
            // does not change the result.
            when (e.code()) {
                in 500..599 -> ApiResult.Error(e.message(), e, ApiResult.Error.Type.SERVER)
                401 -> formError(null, e, ApiResult.Error.Type.BANNED)
                403 -> ApiResult.Error(e.message(), e, ApiResult.Error.Type.FORBIDDEN)
                else -> ApiResult.Error("Unknown error", e, ApiResult.Error.Type.REQUEST)
            }
        } catch (e: CancellationException) {
            // Cancellation is caught before the general Exception handler, so it gets the
            // CANCELLED type instead of GLOBAL.
            ApiResult.Error("StandaloneCoroutine was cancelled", e, ApiResult.Error.Type.CANCELLED)
        } catch (e: Exception) {
            // A missing host is not sent to Sentry, but it still produces a GLOBAL error.
            if (e !is UnknownHostException) {
                Sentry.captureException(e)
            }
            ApiResult.Error("Global error", e, ApiResult.Error.Type.GLOBAL)
        }

        // Only success versus error matters here, so the message, type and error code are dropped.
        return when (result) {
            is ApiResult.Success -> {
                TokenDomainModel(
                    code = SHOW_TOKEN_VALID
                )
            }
            is ApiResult.Error -> {
                TokenDomainModel(
                    code = SHOW_TOKEN_INVALID
                )
            }
        }
    }

    suspend fun getVersionUpdate(): UpdateAppDomainModel? {
        return try {
            val value = splashRepository.getVersionUpdate()
            // A failed response or a null body both give null.
            if (value.isSuccessful) {
                value.body()?.let {
                    UpdateAppDomainModel(
                        appVersion = it.latest,
                        downloadAppUrl = it.urlApp
                    )
                }
            } else null
        } catch (_: Throwable) {
            // Any Throwable is swallowed and reported as having no update data.
            null
        }
    }

    suspend fun getStories() {
        // Starts as true, so an Error result saves the stories as empty.
        var storiesEmpty = true

        val lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang

        when (val result = storiesRepository.loadStories(lang)) {
            is ApiResult.Success -> {
                // A null value or null stories list also counts as empty.
                storiesEmpty = result.value?.stories.isNullOrEmpty()
            }
            is ApiResult.Error -> Unit
        }

        storiesManager.saveStories(
            StoriesEntity(
                isStoriesEmpty = storiesEmpty
            )
        )
    }

    /**
     * Holds SHOW_TOKEN_VALID or SHOW_TOKEN_INVALID, as set by confirmToken.
     */
    data class TokenDomainModel(
        val code: Int
    )

    /**
     * Built from the latest and urlApp fields of a successful version response.
     */
    data class UpdateAppDomainModel(
        val appVersion: String,
        val downloadAppUrl: String,
    )
}
