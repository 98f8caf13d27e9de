/*
 * Loads the live sport menu in the current app language and reduces it to a LiveSport. The
 * response, or any thrown exception, is first normalized into an ApiResult. A Success is then
 * split into all sports and those with events. An Error publishes its message on criticalErrorFlow
 * and returns a LiveSport whose lists are null.
 */
package com.fenlabex.bet20.architecture.features.live.domain

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.core.network.BaseResponseParent
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.live.data.LiveRepository
import com.fenlabex.bet20.architecture.features.live.data.models.LiveSport
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeagueData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError
import io.sentry.Sentry
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException

class LiveUseCase(
    private val liveRepository: LiveRepository,
    private val appLanguageManager: AppLanguageManager
) {

    /**
     * Holds the last error message from getLiveSport. A later success does not clear it, and a
     * StateFlow does not re-emit a message equal to the current one.
     */
    val criticalErrorFlow = MutableStateFlow<String?>(null)

    private suspend fun getSportMenu(type: String): BaseResponse<SportLeagueData> {
        return liveRepository.getSportMenu(
            type = type,
            lang = appLanguageManager.getCurrentAppLanguageSynchronously().url
        )
    }

    suspend fun getLiveSport(): LiveSport {
        val result: ApiResult<SportLeagueData> = try {
            val response = getSportMenu("live")
            val data: Any? = response.data
            // An empty list payload does not count as a successful result
            val hasData = if (data is List<*>) {
                data.isNotEmpty()
            } else {
                true
            }
            // Success requires code 200 and non-null data, and a list payload must have at least
            // one element.
            if (response.code != null && data != null && response.code == 200 && hasData) {
                ApiResult.Success(data as SportLeagueData)
            } else if (response.code != null && response.status != null && data == null && hasData &&
                response.code == 200
            ) {
                // Code 200 with a status but null data counts as success with an empty list. The
                // cast to SportLeagueData below then fails, so the caller gets two empty lists.
                @Suppress("UNCHECKED_CAST")
                ApiResult.Success(emptyList<Any>()) as ApiResult<SportLeagueData>
            } else {
                val message = response.messages.firstOrNull()
                var type = ApiResult.Error.Type.REQUEST
                var errorCode: Int? = null
                val parent = data as? BaseResponseParent
                // Only a BaseResponseParent payload is checked. Code 81 yields errorCode 4 and
                // code 82 yields 2. Any other code leaves a REQUEST error with a null errorCode.
                if (parent != null) {
                    // Api error codes 81 and 82 mean the user is banned
                    when (parent.apiErrorCode) {
                        81 -> {
                            type = ApiResult.Error.Type.BANNED
                            errorCode = 4
                        }

                        82 -> {
                            type = ApiResult.Error.Type.BANNED
                            errorCode = 2
                        }
                    }
                }
                ApiResult.Error(
                    message ?: "Unknown error",
                    RequestException(message ?: "Unknown error"),
                    type,
                    errorCode
                )
            }
        } catch (e: HttpException) {
            // Maps the HTTP status: any 5xx is SERVER, 401 goes through formError as BANNED, 403
            // is FORBIDDEN, and anything else is a generic REQUEST error.
            when (e.code()) {
                in 500..599 -> ApiResult.Error(e.message(), e, ApiResult.Error.Type.SERVER)
                401 -> formError(null, e, ApiResult.Error.Type.BANNED)
                403 -> ApiResult.Error(e.message(), e, ApiResult.Error.Type.FORBIDDEN)
                else -> ApiResult.Error("Unknown error", e, ApiResult.Error.Type.REQUEST)
            }
        } catch (e: CancellationException) {
            // Coroutine cancellation is caught here and turned into a CANCELLED error rather than
            // rethrown.
            ApiResult.Error("StandaloneCoroutine was cancelled", e, ApiResult.Error.Type.CANCELLED)
        } catch (e: Exception) {
            // UnknownHostException is not sent to Sentry; every other exception caught here is.
            if (e !is UnknownHostException) {
                Sentry.captureException(e)
            }
            ApiResult.Error("Global error", e, ApiResult.Error.Type.GLOBAL)
        }

        return when (val response = result) {
            is ApiResult.Success -> {
                // The empty-list success from above fails this cast and returns two empty lists.
                val data = (response.value as Any?) as? SportLeagueData
                    ?: return LiveSport(emptyList(), emptyList())
                val sportList = data.sports
                // The second list keeps only sports with at least one event, so a sport with
                // countEvents 0 appears only in the first.
                LiveSport(
                    sportList,
                    sportList.filter { it.countEvents > 0 }
                )
            }

            is ApiResult.Error -> {
                criticalErrorFlow.value = response.message
                LiveSport()
            }
        }
    }
}
