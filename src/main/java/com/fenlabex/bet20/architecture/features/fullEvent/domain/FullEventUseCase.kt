/*
 * Holds the live state of one fully shown event: eventFlow carries the current domain model,
 * errorMessage the last failure text and sportsFlow a sport map keyed by id. getEventList can
 * first seed eventFlow from cached list data, then fetches the full event and maps the response or
 * its error into an ApiResult. subscribeOnEvents attaches socket flows for odds, sport status,
 * event status, event changes and tips. Most handlers compare the incoming event id, and type or
 * language, with eventFlow's current generalFields before copying a new model into it. All
 * collection and loading runs in one RootCoroutineScope that onCleared closes.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.domain

import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.core.network.BaseResponseParent
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventDataDataModel
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRepository
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventResult
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.events.StatisticData
import com.fenlabex.network.model.response.videoIntegration.Broadcast
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.retrofit.ApiResult.Error.Type
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError
import io.sentry.Sentry
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class FullEventUseCase(
    private val resourceProvider: ResourceProvider,
    private val eventListRepository: EventListRepository,
    private val marketUseCase: MarketUseCase,
    private val appLanguageManager: AppLanguageManager,
    private val appTranslationsManager: AppTranslationsManager,
    private val socketDataStore: SocketDataStore,
) {
    /**
     * Created here rather than passed in, so each use case instance has its own repository.
     */
    private val repository = FullEventRepository()

    /**
     * Exceptions from coroutines launched in this scope reach the lambda, which logs them through
     * Timber under the CoroutineScopeException tag with their stack trace.
     */
    private val coroutineScope: RootCoroutineScope = RootCoroutineScope(
        "FullEventUseCase",
        null,
        { Timber.tag("CoroutineScopeException").i(it, it.stackTraceToString()) },
    )

    /**
     * Null until the first load and again after clearEventData; every update below goes through
     * ?.let or ?.copy, so socket data arriving while it is null changes nothing.
     */
    val eventFlow = MutableStateFlow<FullEventDomainModel?>(null)
    val errorMessage = MutableStateFlow<String?>(null)
    /**
     * loadSports puts entries into the existing map instead of assigning a new one, so the flow's
     * value stays the same map instance.
     */
    var sportsFlow: MutableStateFlow<HashMap<Long, Sport>> = MutableStateFlow(hashMapOf())
    /**
     * Stays true until the cached list data has been shown once; clearEventData sets it back.
     */
    private var isFirstLoading = true

    init {
        // Started in init, so it runs for the whole life of the scope; a true value reloads the
        // event currently held, and nothing happens while eventFlow is null.
        socketDataStore.reloadAllFlow
            .onEach { isReloadState ->
                if (isReloadState) eventFlow.value?.generalFields?.eventId?.let { eventId ->
                    getEventList(eventId)
                }
            }
            .launchIn(coroutineScope)
        // Also called from subscribeOnEvents; each call launches a new request and writes into the
        // same map, so a sport with a repeated id replaces the earlier entry.
        loadSports()
    }

    /**
     * Each call adds new collectors to the shared scope and does not cancel those from earlier
     * calls; the handlers check against eventFlow's current id.
     */
    fun subscribeOnEvents(eventId: Long, eventType: Int) {
        val socket = socketDataStore.subscribeForSportBookAllEvents(
            eventId,
            eventType,
            false,
        )
        // The event type passed on comes from the odds payload, while the sport status handler
        // below uses the eventType parameter.
        socket.oddsChangeFlow
            .onEach { odds ->
                updateOdds(
                    eventId = eventId,
                    sseMarkets = odds.odds.toFullEventMarketList(),
                    eventType = odds.eventType
                )
            }
            .launchIn(coroutineScope)

        socket.sportStatusChangedFlow
            .onEach { sportState ->
                updateSportStatus(
                    attributes = sportState.attributes,
                    status = sportState.status.toFullEventResult(),
                    eventId = eventId,
                    eventType = eventType,
                    statistics = sportState.statistics,
                )
            }
            .launchIn(coroutineScope)

        socket.eventStatusDataFlow
            .onEach { eventStatus ->
                eventStatusChanged(
                    eventId = eventStatus.eventId,
                    eventStatus = eventStatus.eventStatus,
                    eventType = eventStatus.eventType,
                )
            }
            .launchIn(coroutineScope)

        socket.eventChangedFlow
            .onEach {
                // Compared against the model held now, not against the subscribed eventId.
                val isEventIdDifferent = it.eventId != eventFlow.value?.generalFields?.eventId
                val isEventTypeDifferent = it.eventType != eventFlow.value?.generalFields?.eventType

                // A reload needs both values to differ. With current id 5 and type 1, an update
                // for id 7 and type 1 is ignored, while id 7 and type 2 reloads event 5, the one
                // already held.
                if (isEventIdDifferent && isEventTypeDifferent) {
                    eventFlow.value?.generalFields?.eventId?.let { eventId ->
                        getEventList(eventId)
                    }
                }
            }
            .launchIn(coroutineScope)

        socketDataStore.subscribeForTips(
            eventId = eventId,
            eventType = eventType,
        )
            .onEach {
                // Tips from a language other than the current app language are skipped; matching
                // tips replace the whole markets list with markets built from the tips.
                if (it.eventId == eventFlow.value?.generalFields?.eventId &&
                    it.lang == appLanguageManager.getCurrentAppLanguageSynchronously().lang
                ) {
                    eventFlow.value = eventFlow.value?.copy(
                        markets = createMarketsWithTip(it.tips, resourceProvider)
                    )
                }
            }
            .launchIn(coroutineScope)

        loadSports()
    }

    /**
     * Fetches variants for the incoming markets in the current language before applying the odds;
     * on an error the branch is empty, so these odds are not applied.
     */
    private suspend fun addVariants(markets: List<FullEventMarket>) {
        val marketIds = markets.map { it.id }

        when (val variants =
            repository.getVariants(
                list = marketIds,
                lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang
            )) {
            is ApiResult.Success -> {
                val newVariantList = variants.value.items
                val newVariantIds = newVariantList.map { it.id }
                // Old variants whose id is in the response are dropped, so new ones replace them
                // by id. Old ids [1, 2] and new [2, 3] give 1, then the new 2 and 3.
                val oldVariantsList =
                    eventFlow.value?.relations?.variants?.filterNot { it.id in newVariantIds }.orEmpty()

                updateOddsForEvent(
                    markets,
                    relations = eventFlow.value?.relations?.copy(
                        variants = oldVariantsList + newVariantList
                    )
                )
            }

            is ApiResult.Error -> {
            }
        }
    }

    /**
     * Suspends for the cache delay and the network call; socket handlers also call it on reload,
     * so two loads can overlap.
     */
    suspend fun getEventList(eventId: Long) {
        // On first load the cached list data is shown before the full event is fetched
        if (isFirstLoading) {
            eventListRepository.eventListData?.events?.find { it.id == eventId }?.let {
                // Cleared only when the event is found in the cache; otherwise the flag stays true
                // and the next call checks the cache again.
                isFirstLoading = false

                eventFlow.value = mapToDomain(model = eventListRepository.eventListData,
                    resourceProvider = resourceProvider,
                    eventId = eventId,
                    marketGroupSorting = this.marketUseCase.marketGroupSortingFlow.value,
                    marketDescriptionMap = this.marketUseCase.marketDescriptionMapFlow.value,
                    outcomeTypes = this.marketUseCase.outcomeTypesFlow.value,
                    appTranslationsManager = appTranslationsManager,
                    currentLeagueName = getCurrentLeagueName(),
                )
                // Keeps the cached model on screen for 2000 ms before the full request starts.
                delay(2000)
            }
        }
        loadEventList(eventId)
    }

    private suspend fun loadEventList(eventId: Long) {
        // The try covers both the language lookup and the request, so any exception from either is
        // mapped to an ApiResult.Error.
        val result: ApiResult<*> = try {
            val lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang
            processEventListResponse(repository.getEventList(eventId, lang))
        } catch (e: HttpException) {
            e.httpErrorResult()
        } catch (e: CancellationException) {
            // Cancellation is caught here and turned into a CANCELLED error, which then ends up in
            // errorMessage like other failures.
            ApiResult.Error<Any>(
                message = "StandaloneCoroutine was cancelled",
                type = ApiResult.Error.Type.CANCELLED,
                throwable = e,
            )
        } catch (e: Exception) {
            // A missing host is not reported to Sentry; every other exception is.
            if (e !is UnknownHostException) {
                Sentry.captureException(e)
            }

            ApiResult.Error<Any>(
                message = "Global error",
                type = ApiResult.Error.Type.GLOBAL,
                throwable = e,
            )
        }
        when (result) {
            is ApiResult.Success -> {
                // getCurrentLeagueName reads the model held before this assignment, so the league
                // name comes from the previous load.
                eventFlow.value = mapToDomain(model = result.value as FullEventDataDataModel,
                    resourceProvider = resourceProvider,
                    marketGroupSorting = this.marketUseCase.marketGroupSortingFlow.value,
                    marketDescriptionMap = this.marketUseCase.marketDescriptionMapFlow.value,
                    outcomeTypes = this.marketUseCase.outcomeTypesFlow.value,
                    appTranslationsManager = appTranslationsManager,
                    currentLeagueName = getCurrentLeagueName(),
                )
            }

            is ApiResult.Error -> errorMessage.value = result.message
        }
    }

    // An empty list in the response data is treated as a failed request
    private fun processEventListResponse(response: BaseResponse<*>): ApiResult<*> {
        // True when data is not a list or is a non-empty list; an empty list makes both success
        // branches fail and leads to the error branch.
        val notEmptyOrNotList = response.data !is List<*> || (response.data as List<*>).isNotEmpty()

        // Success needs code 200 and non-null data. A 200 with a status but null data still counts
        // as success and returns an empty list.
        return if (response.code != null && response.data != null && response.code == 200 && notEmptyOrNotList) {
            ApiResult.Success(response.data)
        } else if (response.code != null && response.status != null && response.data == null &&
            notEmptyOrNotList && response.code == 200
        ) {
            ApiResult.Success(emptyList<Any>())
        } else {
            var errorType = Type.REQUEST
            val errorBody = response.data
            var apiErrorCode: Int? = null
            // Only a BaseResponseParent body can change the type: code 81 gives BANNED with 4,
            // code 82 gives BANNED with 2, and any other code keeps REQUEST with a null
            // apiErrorCode.
            if (errorBody is BaseResponseParent) {
                when (errorBody.apiErrorCode) {
                    81 -> {
                        errorType = Type.BANNED
                        apiErrorCode = 4
                    }

                    82 -> {
                        errorType = Type.BANNED
                        apiErrorCode = 2
                    }
                }
            }

            // Only the first server message is used; an empty list gives "Unknown error".
            val errorMessage = response.messages.firstOrNull() ?: "Unknown error"
            ApiResult.Error<Any>(
                errorMessage,
                throwable = RequestException(errorMessage),
                type = errorType,
                apiErrorCode = apiErrorCode,
            )
        }
    }

    /**
     * Maps HTTP status to an error type: 500 to 599 give SERVER and 403 gives FORBIDDEN, both with
     * the HTTP message. 401 gives BANNED through formError with no message, and anything else,
     * such as 404, gives REQUEST with "Unknown error".
     */
    private fun HttpException.httpErrorResult(): ApiResult<*> {
        return when (code()) {
            in 500..599 -> ApiResult.Error<Any>(
                message = message(),
                throwable = this,
                type = Type.SERVER,
            )

            401 -> {
                formError<Any>(
                    message = null,
                    throwable = this,
                    errorType = Type.BANNED,
                )
            }

            403 -> {
                ApiResult.Error<Any>(
                    message = message(),
                    throwable = this,
                    type = Type.FORBIDDEN,
                )
            }

            else -> ApiResult.Error<Any>(
                message = "Unknown error",
                throwable = this,
                type = Type.REQUEST,
            )
        }
    }

    /**
     * Returns an empty string when no model is held or no league in relations matches.
     */
    private fun getCurrentLeagueName(): String {
        return eventFlow.value?.let { event ->
            eventFlow.value?.relations?.leagues?.firstOrNull { league -> event.event?.id == league.id }?.name.orEmpty()
        }.orEmpty()
    }

    /**
     * Only the event's status is replaced; the rest of the model is kept.
     */
    private fun eventStatusChanged(eventId: Long, eventStatus: EventStatus, eventType: Int) {
        if (eventId == eventFlow.value?.generalFields?.eventId && eventType == eventFlow.value?.generalFields?.eventType) {
            eventFlow.value?.let {
                eventFlow.value = it.copy(
                    event = it.event?.copy(status = eventStatus)
                )
            }
        }
    }

    /**
     * Applied only when both id and type match the held model; a null statistics value sets
     * redCards to null.
     */
    private fun updateSportStatus(
        attributes: AttributesPayload,
        status: FullEventResult,
        eventId: Long,
        eventType: Int,
        statistics: StatisticData?,
    ) {
        if (eventId == eventFlow.value?.generalFields?.eventId && eventType == eventFlow.value?.generalFields?.eventType) {
            eventFlow.value?.let {
                eventFlow.value = it.copy(
                    attributes = attributes,
                    status = status,
                    redCards = statistics?.getRedCards()
                )
            }
        }
    }

    /**
     * No id check is made; the broadcasts list is replaced by a single entry with this link, and
     * nothing happens while eventFlow is null.
     */
    fun setNewBroadcastLinkToEvent(eventId: Long, link: String) {
        eventFlow.value = eventFlow.value?.copy(
            broadcastLink = link,
            relations = eventFlow.value?.relations?.copy(
                broadcasts = listOf(Broadcast(eventId = eventId, link = link))
            )
        )
    }

    private suspend fun updateOdds(
        eventId: Long,
        sseMarkets: List<FullEventMarket>,
        eventType: Int,
    ) {
        // Skips odds for any other event or type; matching odds go through addVariants, which
        // applies them only after its variant request succeeds.
        if (eventId == eventFlow.value?.generalFields?.eventId && eventType == eventFlow.value?.generalFields?.eventType) {
            addVariants(sseMarkets)
        }
    }

    /**
     * When relations is given, it replaces the model's relations before the merge; null keeps the
     * current ones.
     */
    private fun updateOddsForEvent(
        newMarkets: List<FullEventMarket>,
        relations: FullEventRelations? = null
    ) {
        eventFlow.value?.let {
            // The package-qualified name reaches the top-level updateOdds function rather than
            // this class's private method of the same name.
            eventFlow.value = com.fenlabex.bet20.architecture.features.fullEvent.domain.updateOdds(
                model = relations?.let { rel -> it.copy(relations = rel) } ?: it,
                newMarkets = newMarkets,
                resourceProvider = resourceProvider,
                marketGroupSorting = this.marketUseCase.marketGroupSortingFlow.value,
                marketDescriptionMap = this.marketUseCase.marketDescriptionMapFlow.value,
                outcomeTypes = this.marketUseCase.outcomeTypesFlow.value,
                appTranslationsManager = appTranslationsManager,
                currentLeagueName = getCurrentLeagueName(),
            )
        }
    }

    /**
     * Runs in the background and returns at once; a failure goes to the same errorMessage flow as
     * event load errors.
     */
    private fun loadSports() {
        coroutineScope.launch {
            val lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang
            when (val result = repository.getSports(lang = lang)) {
                is ApiResult.Success -> {
                    result.value.data.forEach { sport ->
                        sportsFlow.value[sport.id] = sport
                    }
                }

                is ApiResult.Error -> {
                    errorMessage.value = result.message
                }
            }
        }
    }

    /**
     * The socket collectors stay attached; the next getEventList shows cached list data again
     * first.
     */
    fun clearEventData() {
        eventFlow.value = null
        isFirstLoading = true
    }

    fun onCleared() {
        // Closes the single scope that every collector and loadSports call runs in.
        coroutineScope.close()
    }
}
