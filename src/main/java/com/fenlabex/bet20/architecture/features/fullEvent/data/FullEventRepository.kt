/*
 * Fetches a full event, market variant descriptions and the sport list through a Retrofit service
 * built from the injected provider, and turns the last two into ApiResult values. getVariants and
 * getSports share one shape: a returned BaseResponse goes through processResponse, which checks
 * code, data and messages; a thrown HttpException goes through httpError by HTTP status;
 * cancellation becomes a CANCELLED error; and any other exception becomes a GLOBAL error, reported
 * to Sentry unless it is an UnknownHostException. getEventList returns the raw BaseResponse and
 * lets exceptions reach its caller. Koin must be started before the class is constructed, since
 * the service is created during construction.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.core.network.BaseResponseParent
import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport
import com.fenlabex.bet20.model.common.SportData
import com.fenlabex.network.model.response.ItemListResponse
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError
import io.sentry.Sentry
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class FullEventRepository : KoinComponent {

    /**
     * Sent as repeated relations[] query values with every event request.
     */
    private val relationListFull =
        listOf(
            "league",
            "odds",
            "result",
            "competitors",
            "sportCategories",
            "players",
            "broadcasts",
            "sport",
            "tips",
            "statistics",
            "additionalInfo",
        )

    private val retrofitProvider: RetrofitProvider by inject()
    private val retrofit: FullEventService = retrofitProvider.retrofitPlatform.create(FullEventService::class.java)


    suspend fun getEventList(eventId: Long, lang: String): BaseResponse<FullEventDataDataModel> {
        // main is fixed to 0 and the event is selected by the eventId_eq filter.
        return retrofit.getEventList(main = 0, eventId = eventId, relations = relationListFull, lang = lang)
    }

    suspend fun getVariants(list: List<Long>, lang: String): ApiResult<ItemListResponse<MarketDescription>> {
        try {
            return processResponse<ItemListResponse<MarketDescription>>(
                res = retrofit.getVariants(variants = list, lang = lang),
                empty = ItemListResponse(emptyList())
            )
        } catch (e: HttpException) {
            return httpError(e)
        } catch (e: CancellationException) {
            // Cancellation is returned as a CANCELLED error rather than rethrown.
            return ApiResult.Error("StandaloneCoroutine was cancelled", e, ApiResult.Error.Type.CANCELLED)
        } catch (e: Exception) {
            if(e !is UnknownHostException) Sentry.captureException(e)
            return ApiResult.Error("Global error", e, ApiResult.Error.Type.GLOBAL)
        }
    }

    suspend fun getSports(lang: String): ApiResult<SportData<Sport>> {
        try {
            return processResponse(
                res = retrofit.getSports(lang = lang),
                empty = SportData()
            )
        } catch (e: HttpException) {
            return httpError(e)
        } catch (e: CancellationException) {
            return ApiResult.Error("StandaloneCoroutine was cancelled", e, ApiResult.Error.Type.CANCELLED)
        } catch (e: Exception) {
            if(e !is UnknownHostException) Sentry.captureException(e)
            return ApiResult.Error("Global error", e, ApiResult.Error.Type.GLOBAL)
        }
    }


    private fun <T> processResponse(res: BaseResponse<T>, empty: T): ApiResult<T> {
        val data = res.data
        // Only a List payload can count as empty; an empty list fails both success checks below
        // and ends as a REQUEST error.
        val data_notEmpty = (data !is List<*> || data.isNotEmpty())

        val code = res.code
        val status = res.status

        if (code != null && data != null && code == 200 && data_notEmpty) {
            return ApiResult.Success(data)
        }
        // A successful response without data is treated as the call's empty value
        if (code != null && status != null && data == null && data_notEmpty && code == 200) {
            return ApiResult.Success(value = empty)
        }

        val message = res.messages.firstOrNull()
        var type = ApiResult.Error.Type.REQUEST
        // Only a payload that is a BaseResponseParent can carry an apiErrorCode: 81 gives BANNED
        // with apiCode 4, 82 gives BANNED with apiCode 2, and any other code keeps REQUEST with a
        // null apiCode.
        val apiCode = (data as? BaseResponseParent)?.apiErrorCode?.let {
            when (it) {
                81 -> {
                    type = ApiResult.Error.Type.BANNED
                    4
                }
                82 -> {
                    type = ApiResult.Error.Type.BANNED
                    2
                }
                else -> {
                    null
                }
            }
        }
        // The first server message becomes both the error text and the RequestException message,
        // falling back to Unknown error when there are no messages.
        return ApiResult.Error(message ?: "Unknown error", RequestException(message ?: "Unknown error"), type, apiCode)
    }

    private fun <T> httpError(e: HttpException): ApiResult<T> {
        // Maps the HTTP status to an error type: for example, 503 gives SERVER with the status
        // message, 401 is built by formError as BANNED, and 404 falls through to REQUEST with
        // Unknown error.
        return when (e.code()) {
            in 500..599 -> ApiResult.Error(e.message(), e, ApiResult.Error.Type.SERVER)
            401 -> formError(null, e, ApiResult.Error.Type.BANNED)
            403 -> ApiResult.Error(e.message(), e, ApiResult.Error.Type.FORBIDDEN)
            else -> ApiResult.Error("Unknown error", e, ApiResult.Error.Type.REQUEST)
        }
    }

}
