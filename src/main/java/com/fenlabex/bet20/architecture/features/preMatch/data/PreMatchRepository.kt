/*
 * Fetches pre-match data (calendars, top championship lines and outrights) through an injected
 * PreMatchService and turns server responses and caught exceptions into ApiResult values. All four
 * suspend methods follow the same path. Each calls the service, then reads the wrapper's code,
 * status, data and messages to choose Success or Error, and maps thrown exceptions to typed
 * errors. A 200 code with usable data gives Success with the cast data, and a 200 with a status
 * but null data gives Success with an empty model. The only state is the lazily injected service,
 * so the methods need no call order.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data

import com.google.gson.internal.LinkedTreeMap
import com.fenlabex.bet20.architecture.core.network.BaseResponseParent
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeagueData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.CalendarDataResponse
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar.CalendarCategory
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar.CalendarData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.calendar.TodayData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.relations.RelationsData
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchCalendar
import com.fenlabex.network.model.response.pre_match.OutrightDataModel
import com.fenlabex.bet20.model.common.LeagueData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError

import io.sentry.Sentry

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

/**
 * Being a KoinComponent lets the service be obtained with inject() instead of a constructor
 * parameter.
 */
class PreMatchRepository : KoinComponent {
    /**
     * Resolved on first access rather than at construction, so a resolution failure surfaces
     * inside the first method call instead of when the repository is created.
     */
    private val api: PreMatchService by inject()

    companion object {
        // Fallback text used when the response carries no messages, or when an HTTP status other
        // than 401, 403 or 5xx is caught.
        private const val DEFAULT_ERROR = "Unknown error"
        // Replaces the exception's own text in results built for unexpected exceptions.
        private const val GLOBAL_ERROR = "Global error"
        // Fixed message for CANCELLED results; the caught exception's own message is never used.
        private const val CANCELLED_ERROR = "StandaloneCoroutine was cancelled"
    }

    /**
     * Sends the offset from calendar.getOffset() plus both dateFrom and dateTo, and expects data
     * to be a map from String keys to SportLeagueData.
     */
    suspend fun getCalendar(lang: String, calendar: PreMatchCalendar): ApiResult<LinkedTreeMap<String, SportLeagueData>> {
        try {
            val response = api.getCalendar(lang, calendar.getOffset(), calendar.dateFrom, calendar.dateTo)

            // Both success branches require !isListEmpty, so a response with code 200 and data []
            // falls through to the Error branch.
            val isListEmpty = (response.data is List<*> && (response.data as List<*>).isEmpty())

            // Branches are tried in order; the first needs non-null data and the second null data,
            // so at most one success branch can match.
            return when {
                (response.code != null && response.data != null && response.code == 200 && !isListEmpty) -> {
                    // Only the LinkedTreeMap class is checked at runtime because generic arguments
                    // are erased. If data has another class, the ClassCastException is caught
                    // below as a GLOBAL error and sent to Sentry.
                    ApiResult.Success(response.data as LinkedTreeMap<String, SportLeagueData>)
                }
                (response.code != null && response.status != null && response.data == null
                        && response.code == 200 && !isListEmpty) -> {
                    // A 200 with a status but no data counts as an empty calendar, returned as an
                    // empty map rather than an error.
                    ApiResult.Success(LinkedTreeMap<String, SportLeagueData>())
                }
                else -> {
                    // Starts as REQUEST and becomes BANNED only through the lookup that follows.
                    var type = ApiResult.Error.Type.REQUEST
                    // API error codes 81 and 82 are reported as bans
                    val banCode: Int? = when ((response.data as? BaseResponseParent)?.apiErrorCode) {
                        // For example, apiErrorCode 81 gives type BANNED with banCode 4, and 82
                        // gives BANNED with 2. Any other code, or data that is not a
                        // BaseResponseParent, leaves REQUEST and null.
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
                    // Both the message and the RequestException text come from the first server
                    // message, or "Unknown error" when messages is empty. banCode is passed
                    // positionally as the fourth argument.
                    ApiResult.Error(
                        message = response.messages.firstOrNull() ?: DEFAULT_ERROR,
                        throwable = RequestException(response.messages.firstOrNull() ?: DEFAULT_ERROR),
                        type = type,
                        banCode
                    )
                }
            }
        } catch (e: HttpException) {
            // Traced: 503 falls in 500..599 and becomes SERVER with e.message(), while 404 matches
            // nothing specific and becomes REQUEST with "Unknown error".
            return when (e.code()) {
                in 500..599 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.SERVER
                )
                // Only 401 is delegated to formError, with no message and type BANNED; the other
                // statuses build ApiResult.Error inline.
                401 -> formError(null, e, errorType = ApiResult.Error.Type.BANNED)
                403 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.FORBIDDEN
                )
                else -> ApiResult.Error(
                    message = DEFAULT_ERROR,
                    throwable = e,
                    type = ApiResult.Error.Type.REQUEST
                )
            }
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch because the first matching catch
            // wins. Coroutine cancellation uses this exception class, so a cancelled call returns
            // a CANCELLED result here instead of rethrowing.
            return ApiResult.Error(
                message = CANCELLED_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.CANCELLED
            )
        } catch (e: Exception) {
            // Covers any remaining Exception, such as cast failures. All are sent to Sentry except
            // UnknownHostException, which still returns a GLOBAL error but is not reported.
            if (e !is UnknownHostException) Sentry.captureException(e)
            return ApiResult.Error(
                message = GLOBAL_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.GLOBAL
            )
        }
    }

    /**
     * Same flow as getCalendar, but sends only the offset and dateFrom (no dateTo) and expects a
     * structured CalendarDataResponse instead of a map.
     */
    suspend fun getNewCalendar(lang: String, calendar: PreMatchCalendar): ApiResult<CalendarDataResponse> {
        try {
            val response = api.getNewCalendar(lang, calendar.getOffset(), calendar.dateFrom)

            // As in getCalendar, an empty list in data blocks both success branches.
            val isListEmpty = (response.data is List<*> && (response.data as List<*>).isEmpty())

            return when {
                (response.code != null && response.data != null && response.code == 200 && !isListEmpty) -> {
                    // Data of any other class makes this cast throw; the Exception catch then
                    // returns GLOBAL and reports it.
                    ApiResult.Success(response.data as CalendarDataResponse)
                }
                (response.code != null && response.status != null && response.data == null
                        && response.code == 200 && !isListEmpty) -> {
                    // Code 200 with a status and null data yields Success holding an empty calendar.
                    val empty = CalendarCategory(emptyList(), emptyList())
                    // One empty CalendarCategory instance is shared by the calendar section and
                    // the today section, and all maps are empty.
                    ApiResult.Success(
                        CalendarDataResponse(
                            CalendarData(empty, TodayData(empty, emptyMap()), emptyMap()),
                            RelationsData(emptyMap(), emptyMap(), emptyMap())
                        )
                    )
                }
                else -> {
                    var type = ApiResult.Error.Type.REQUEST
                    // API error codes 81 and 82 are reported as bans
                    val banCode: Int? = when ((response.data as? BaseResponseParent)?.apiErrorCode) {
                        // Same ban mapping as getCalendar: 81 gives banCode 4 and 82 gives 2, both
                        // typed BANNED.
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
                    // With messages empty and no ban code, the result is REQUEST with "Unknown
                    // error" and a null banCode.
                    ApiResult.Error(
                        message = response.messages.firstOrNull() ?: DEFAULT_ERROR,
                        throwable = RequestException(response.messages.firstOrNull() ?: DEFAULT_ERROR),
                        type = type,
                        banCode
                    )
                }
            }
        } catch (e: HttpException) {
            return when (e.code()) {
                in 500..599 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.SERVER
                )
                // Status mapping matches getCalendar: 5xx gives SERVER, 401 gives BANNED through
                // formError, 403 gives FORBIDDEN, and all others give REQUEST.
                401 -> formError(null, e, errorType = ApiResult.Error.Type.BANNED)
                403 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.FORBIDDEN
                )
                else -> ApiResult.Error(
                    message = DEFAULT_ERROR,
                    throwable = e,
                    type = ApiResult.Error.Type.REQUEST
                )
            }
        } catch (e: CancellationException) {
            return ApiResult.Error(
                message = CANCELLED_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.CANCELLED
            )
        } catch (e: Exception) {
            // UnknownHostException is excluded from reporting here too, yet the caller still
            // receives a GLOBAL error.
            if (e !is UnknownHostException) Sentry.captureException(e)
            return ApiResult.Error(
                message = GLOBAL_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.GLOBAL
            )
        }
    }

    /**
     * Sends only lang; no calendar offset or dates are involved.
     */
    suspend fun getTopChampionshipsLine(lang: String): ApiResult<LeagueData> {
        try {
            val response = api.getTopChampionshipsLine(lang)

            val isListEmpty = (response.data is List<*> && (response.data as List<*>).isEmpty())

            return when {
                (response.code != null && response.data != null && response.code == 200 && !isListEmpty) -> {
                    // The cast checks the LeagueData class at runtime; a mismatch ends in the
                    // GLOBAL catch below.
                    ApiResult.Success(response.data as LeagueData)
                }
                (response.code != null && response.status != null && response.data == null
                        && response.code == 200 && !isListEmpty) -> {
                    // Code 200 with a status and null data yields Success holding empty league data.
                    ApiResult.Success(LeagueData())
                }
                else -> {
                    var type = ApiResult.Error.Type.REQUEST
                    // API error codes 81 and 82 are reported as bans
                    val banCode: Int? = when ((response.data as? BaseResponseParent)?.apiErrorCode) {
                        // Ban codes are read only when data is a BaseResponseParent, so a non-200
                        // response whose data has another class stays REQUEST.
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
                        message = response.messages.firstOrNull() ?: DEFAULT_ERROR,
                        throwable = RequestException(response.messages.firstOrNull() ?: DEFAULT_ERROR),
                        type = type,
                        banCode
                    )
                }
            }
        } catch (e: HttpException) {
            // Same HTTP status mapping as the calendar methods.
            return when (e.code()) {
                in 500..599 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.SERVER
                )
                401 -> formError(null, e, errorType = ApiResult.Error.Type.BANNED)
                403 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.FORBIDDEN
                )
                else -> ApiResult.Error(
                    message = DEFAULT_ERROR,
                    throwable = e,
                    type = ApiResult.Error.Type.REQUEST
                )
            }
        } catch (e: CancellationException) {
            // Returns instead of rethrowing, so the caller receives CANCELLED as an ordinary
            // result.
            return ApiResult.Error(
                message = CANCELLED_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.CANCELLED
            )
        } catch (e: Exception) {
            if (e !is UnknownHostException) Sentry.captureException(e)
            return ApiResult.Error(
                message = GLOBAL_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.GLOBAL
            )
        }
    }

    /**
     * Calls the service's getOutrigts with lang only.
     */
    suspend fun getOutrights(lang: String): ApiResult<OutrightDataModel> {
        try {
            val response = api.getOutrigts(lang)

            val isListEmpty = (response.data is List<*> && (response.data as List<*>).isEmpty())

            return when {
                (response.code != null && response.data != null && response.code == 200 && !isListEmpty) -> {
                    // A 200 response with data [] still ends as an Error, because isListEmpty
                    // blocks this branch and the next.
                    ApiResult.Success(response.data as OutrightDataModel)
                }
                (response.code != null && response.status != null && response.data == null
                        && response.code == 200 && !isListEmpty) -> {
                    // Code 200 with a status and null data yields Success holding empty outright data.
                    ApiResult.Success(OutrightDataModel(null, null, null))
                }
                else -> {
                    var type = ApiResult.Error.Type.REQUEST
                    // API error codes 81 and 82 are reported as bans
                    val banCode: Int? = when ((response.data as? BaseResponseParent)?.apiErrorCode) {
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
                    // For example, messages ["x"] with apiErrorCode 82 gives message "x", a
                    // RequestException("x"), type BANNED and banCode 2.
                    ApiResult.Error(
                        message = response.messages.firstOrNull() ?: DEFAULT_ERROR,
                        throwable = RequestException(response.messages.firstOrNull() ?: DEFAULT_ERROR),
                        type = type,
                        banCode
                    )
                }
            }
        } catch (e: HttpException) {
            // HttpException is caught before the Exception catch, so HTTP failures get typed
            // results and are not sent to Sentry.
            return when (e.code()) {
                in 500..599 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.SERVER
                )
                401 -> formError(null, e, errorType = ApiResult.Error.Type.BANNED)
                403 -> ApiResult.Error(
                    message = e.message(),
                    throwable = e,
                    type = ApiResult.Error.Type.FORBIDDEN
                )
                else -> ApiResult.Error(
                    message = DEFAULT_ERROR,
                    throwable = e,
                    type = ApiResult.Error.Type.REQUEST
                )
            }
        } catch (e: CancellationException) {
            return ApiResult.Error(
                message = CANCELLED_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.CANCELLED
            )
        } catch (e: Exception) {
            // Exceptions not caught above, including cast failures from the success branch, end
            // here as GLOBAL.
            if (e !is UnknownHostException) Sentry.captureException(e)
            return ApiResult.Error(
                message = GLOBAL_ERROR,
                throwable = e,
                type = ApiResult.Error.Type.GLOBAL
            )
        }
    }
}
