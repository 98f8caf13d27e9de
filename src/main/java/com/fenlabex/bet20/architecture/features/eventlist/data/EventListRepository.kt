/*
 * Fetches event lists and outrights through an injected EventListService and turns each response
 * or thrown exception into an ApiResult. Event requests go fetchEventList → getResult →
 * handleResponse, and any exception goes to handleError, which hands HTTP failures to
 * handleHttpException. getEventList also keeps the result in eventListData, which
 * getEventListTopPrematch leaves untouched.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.core.network.BaseResponseParent
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError
import io.sentry.Sentry
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class EventListRepository : KoinComponent {
    private val api: EventListService by inject()
    /**
     * Set by getEventList alone: a Success stores its value, and any Error resets it to null
     * because the safe cast yields null.
     */
    var eventListData: EventData? = null

    suspend fun getEventList(requestData: EventListRequestData): ApiResult<EventData> {
        val result = fetchEventList(requestData)
        eventListData = (result as? ApiResult.Success)?.value
        return result
    }

    /**
     * Uses the same request path as getEventList but skips the eventListData update, so it cannot
     * replace the cached list.
     */
    suspend fun getEventListTopPrematch(requestData: EventListRequestData): ApiResult<EventData> {
        return fetchEventList(requestData)
    }

    private suspend fun fetchEventList(requestData: EventListRequestData): ApiResult<EventData> {
        return try {
            val response = getResult(requestData)
            // This zeroed EventData is returned as Success only when the response has code 200, a
            // status and null data.
            handleResponse(response, EventData(0, 0, 0, 0, emptyList(), FullEventRelations()))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Returns the raw service response with no error handling, so exceptions reach the caller;
     * fetchEventList catches them.
     */
    suspend fun getResult(
        requestData: EventListRequestData,
    ) = with(requestData) {
        api.getEventListCoroutine(
            isTopLiveEq =isTopLiveEq,
            sportId =sportId,
            limit =limit,
            oddsExists =oddsExists,
            leagueId =leagueId,
            leagueIdList =leagueIdList,
            isTopEq =isTopEq,
            main =main,
            team1eq =team1eq,
            team1neq =team1neq,
            team2eq =team2eq,
            team2neq =team2neq,
            eventId =eventId,
            eventIdList =eventIdList,
            statusIn =statusIn,
            timeGreatThan =timeGreatThan,
            timeGreatThanEq =timeGreatThanEq,
            timeLessThan =timeLessThan,
            timeLessThanEq =timeLessThanEq,
            relations =relations,
            period =period,
            page =page,
            lang =lang,
            search =search
        )
    }

    suspend fun getOutrights(lang: String): ApiResult<OutrightDataModel> {
        return try {
            // OutrightDataModel(null) is the empty value used for a 200 response with a status and
            // null data.
            handleResponse(api.getOutrigts(lang), OutrightDataModel(null))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun <T> handleResponse(response: BaseResponse<T>, empty: T): ApiResult<T> {
        val code = response.code
        val data = response.data
        // Data that is not a list counts as non-empty. With code 200 and an empty list, both
        // success branches are skipped and an Error is returned.
        val isListNotEmpty = if (data is List<*>) data.isNotEmpty() else true

        if (code != null && data != null) {
            if (code == 200 && isListNotEmpty) {
                return ApiResult.Success(data)
            }
        }

        // Code 200 with null data, but with a status present, counts as success with the call's
        // empty value. A missing status makes it an error.
        if (code != null && response.status != null && data == null && isListNotEmpty) {
            if (code == 200) {
                return ApiResult.Success(empty)
            }
        }

        // Uses the first server message, or "Unknown error" if the messages list is empty.
        val message = response.messages.firstOrNull() ?: "Unknown error"

        var errorType = ApiResult.Error.Type.REQUEST
        var authFlow: Int? = null
        // API error codes 81 and 82 mark a banned user
        (data as? BaseResponseParent)?.let {
            when (it.apiErrorCode) {
                81 -> {
                    // apiErrorCode carries this remapped value, not the server code: 81 becomes 4
                    // and 82 becomes 2. Any other code leaves type REQUEST and apiErrorCode null.
                    authFlow = 4
                    errorType = ApiResult.Error.Type.BANNED
                }

                82 -> {
                    authFlow = 2
                    errorType = ApiResult.Error.Type.BANNED
                }
            }
        }

        return ApiResult.Error(
            message = message,
            throwable = RequestException(message),
            type = errorType,
            apiErrorCode = authFlow
        )
    }

    private fun <T> handleHttpException(e: HttpException): ApiResult<T> {
        // Any 5xx gives SERVER with the HTTP message, 401 gives BANNED through formError with no
        // message, and 403 gives FORBIDDEN. Any other status, such as 404, gives REQUEST with
        // "Unknown error".
        return when (e.code()) {
            in 500..599 -> ApiResult.Error(
                message = e.message(),
                throwable = e,
                type = ApiResult.Error.Type.SERVER
            )

            401 -> formError(message = null, e, ApiResult.Error.Type.BANNED)

            403 -> ApiResult.Error(
                message = e.message(),
                throwable = e,
                type = ApiResult.Error.Type.FORBIDDEN,
            )

            else -> ApiResult.Error(
                message = "Unknown error",
                throwable = e,
                type = ApiResult.Error.Type.REQUEST
            )
        }
    }

    private fun <T> handleError(e: Exception): ApiResult<T> {

        // HttpException is matched first. Cancellation is returned as a CANCELLED Error instead of
        // being rethrown, so callers must check the type.
        return when (e) {
            is HttpException -> handleHttpException(e)

            is CancellationException -> ApiResult.Error(
                message = "StandaloneCoroutine was cancelled",
                throwable = e,
                type = ApiResult.Error.Type.CANCELLED
            )

            else -> {
                // Unknown-host failures are not reported to Sentry. Every other unexpected
                // exception is captured before the GLOBAL error is returned.
                if (e !is UnknownHostException) {
                    Sentry.captureException(e)
                }
                ApiResult.Error(
                    message = "Global error",
                    throwable = e,
                    type = ApiResult.Error.Type.GLOBAL
                )
            }
        }
    }
}
