/*
 * Loads an event list over REST, keeps the result as a cached EventData, opens socket channels for
 * each event in it, and publishes a mapped EventState through a StateFlow. getEvents and
 * processEventListWithCache emit through updateEventData and process, while the socket collectors
 * patch the cache and emit again. The cache, the loading flag, the last request and the channel
 * map are shared by the request path and every collector running on the IO scope. Socket handlers
 * do nothing until a load has filled the cache, and close drops the subscriptions and cancels the
 * collectors.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.OutrightDataDomainModel
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.bet20.architecture.core.network.BaseResponseParent
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.fullEvent.domain.toFullEventMarketList
import com.fenlabex.bet20.architecture.features.fullEvent.domain.toFullEventResult
import com.fenlabex.bet20.architecture.features.eventlist.domain.map.mapToDomain
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.retrofit.ApiResult.Error.Type
import com.fenlabex.network.utils.RequestException
import com.fenlabex.network.utils.formError
import com.fenlabex.socket.domain.events.SubscriptionEventType
import com.fenlabex.socket.domain.model.payload.EventChangedPayload
import com.fenlabex.socket.domain.model.payload.EventStatusData
import com.fenlabex.socket.domain.model.payload.OddsChangePayload
import com.fenlabex.socket.domain.model.payload.SportStatusChangedPayload

import io.sentry.Sentry

import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

import retrofit2.HttpException

class EventsRepositoryImpl(
    private val socketDataStore: SocketDataStore,
    private val api: EventListService,
    private val marketUseCase: MarketUseCase,
    private val couponUseCase: CouponUseCase,
    private val appTranslationsManager: AppTranslationsManager,
    private val appLanguageManager: AppLanguageManager,
    private val resourceProvider: ResourceProvider,
    internal val amplitudeUtils: AmplitudeUtils,
    appDispatchers: AppDispatchers,
) : EventsRepository, KoinComponent {

    /**
     * A SupervisorJob keeps one failing collector from cancelling its siblings, and cancelChildren
     * in close leaves the scope usable for the next load.
     */
    private val coroutineScopeJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(coroutineScopeJob + appDispatchers.io)

    /**
     * Starts as null, so subscribers see null until the first load or cache replay emits.
     */
    private val _updateEventFlow: MutableStateFlow<EventState?> = MutableStateFlow(null)
    override val updateEventFlow: Flow<EventState?>
        get() = _updateEventFlow

    /**
     * Keyed by socket channel name, with each entry holding the four collector jobs started for
     * that channel.
     */
    private val channelMap = ConcurrentHashMap<String, List<Job>>()
    private var eventListData: EventData? = null
    override val lastEventData: EventData?
        get() = eventListData
    /**
     * While true, socket handlers still update the cache but skip emitting, because the running
     * load will replace the cache and publish its own state.
     */
    private var isLoadingRunning: Boolean = false
    /**
     * Remembered so an event-changed push can repeat the most recent request.
     */
    private var lastRequestData: EventListRequestData? = null

    override suspend fun getEvents(
        requestData: EventListRequestData,
        withSocket: Boolean,
        outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit,
    ) {
        // Stored before the request runs, so a reload triggered during this call already uses
        // these parameters.
        lastRequestData = requestData
        isLoadingRunning = true

        val data: EventData? = try {
            // Every failure path below becomes an ApiResult.Error, so this call never throws and
            // always reaches updateEventData.
            getResult(requestData).toApiResult()
        } catch (e: retrofit2.HttpException) {
            // HTTP codes map to error types, for example 503 gives SERVER, 401 gives BANNED
            // through formError, 403 gives FORBIDDEN and 404 gives REQUEST.
            val code = e.code()
            when {
                code in 500..599 -> ApiResult.Error(e.message(), e, Type.SERVER)
                code == 401 -> formError(null, e, Type.BANNED)
                code == 403 -> ApiResult.Error(e.message(), e, Type.FORBIDDEN)
                else -> ApiResult.Error("Unknown error", e, Type.REQUEST)
            }
        } catch (e: CancellationException) {
            // On the JVM the coroutine cancellation exception is this class, so a cancelled
            // request also ends as an error and is published as null.
            ApiResult.Error("StandaloneCoroutine was cancelled", e, Type.CANCELLED)
        } catch (e: Exception) {
            // A missing host means no network, so it is not sent to Sentry; all other unexpected
            // exceptions are.
            if (e !is UnknownHostException) Sentry.captureException(e)
            ApiResult.Error("Global error", e, Type.GLOBAL)
        }.let { result ->
            if (result is ApiResult.Success) {
                // Only a Success that holds EventData yields data, so the empty-list success from
                // toApiResult and every error become null.
                result.value as? EventData
            } else {
                null
            }
        }

        // The flag is cleared before updateEventData so that the next socket payloads emit again.
        isLoadingRunning = false
        updateEventData(data, withSocket, outcomeClick)
    }

    /**
     * Coupon channels stay subscribed because the coupon still needs them; all other channels in
     * the map are released before the collectors are cancelled.
     */
    override fun close() {
        val couponChannels = couponUseCase.getCouponChannels()
        channelMap.forEach {
            if (couponChannels.contains(it.key).not()) socketDataStore.unsubscribeChannel(it.key)
        }
        coroutineScopeJob.cancelChildren()
    }

    /**
     * Re-publishes the cached data without a request, and emits null when nothing is cached.
     */
    override suspend fun processEventListWithCache(outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit) {
        val eventState = eventListData?.let { it.process(outcomeClick) }
        _updateEventFlow.emit(eventState)
    }

    private suspend fun updateEventData(
        eventData: EventData?,
        withSocket: Boolean,
        outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit,
    ) {
        // The cache is replaced first, so collectors started below and getEventById read the new
        // list.
        eventListData = eventData

        // Clears every previous subscription: each job is cancelled and each channel is
        // unsubscribed unless the coupon uses it, then the map is emptied.
        val couponChannels = couponUseCase.getCouponChannels()
        channelMap.forEach {
            it.value.forEach { job -> job.cancel() }
            if (couponChannels.contains(it.key).not()) socketDataStore.unsubscribeChannel(it.key)
        }
        channelMap.clear()

        if (withSocket) {
            eventData?.events?.forEach { event ->
                when (SubscriptionEventType.findByKey(event.type)) {
                    SubscriptionEventType.EVENT,
                    SubscriptionEventType.OUTRIGHT_LEAGUE,
                    SubscriptionEventType.OUTRIGHT_SEASON,
                    SubscriptionEventType.OUTRIGHT_STAGE,
                    -> {
                        val eventId = event.id
                        val eventType = event.type
                        // autoDispose is false because this repository unsubscribes the channel
                        // itself in close and updateEventData.
                        val socketUpdate = socketDataStore.subscribeForSportBookAllEvents(
                            eventId = eventId,
                            eventType = eventType,
                            autoDispose = false
                        )

                        // When two events resolve to the same channel name, only the first one
                        // starts collectors, so each channel has one set of four jobs.
                        if (channelMap[socketUpdate.channelName] == null) {
                            channelMap[socketUpdate.channelName] = listOf(
                                subscribeForOddsChange(socketUpdate.oddsChangeFlow, outcomeClick),
                                subscribeForSportStatusChange(socketUpdate.sportStatusChangedFlow, eventId, eventType, outcomeClick),
                                subscribeEventStatusChanged(socketUpdate.eventStatusDataFlow),
                                subscribeEventChanged(socketUpdate.eventChangedFlow, outcomeClick)
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        // A null result publishes a null state, replacing whatever was shown before.
        _updateEventFlow.emit(eventData?.let { it.process(outcomeClick) })
    }

    /**
     * Each request field passes straight through to the matching service parameter.
     */
    private suspend fun getResult(requestData: EventListRequestData): BaseResponse<EventData> {
        return api.getEventListCoroutine(
            isTopLiveEq = requestData.isTopLiveEq,
            sportId = requestData.sportId,
            limit = requestData.limit,
            oddsExists = requestData.oddsExists,
            leagueId = requestData.leagueId,
            leagueIdList = requestData.leagueIdList,
            isTopEq = requestData.isTopEq,
            main = requestData.main,
            team1eq = requestData.team1eq,
            team1neq = requestData.team1neq,
            team2eq = requestData.team2eq,
            team2neq = requestData.team2neq,
            eventId = requestData.eventId,
            eventIdList = requestData.eventIdList,
            statusIn = requestData.statusIn,
            timeGreatThan = requestData.timeGreatThan,
            timeGreatThanEq = requestData.timeGreatThanEq,
            timeLessThan = requestData.timeLessThan,
            timeLessThanEq = requestData.timeLessThanEq,
            relations = requestData.relations,
            period = requestData.period,
            page = requestData.page,
            lang = requestData.lang,
            search = requestData.search
        )
    }

    private fun BaseResponse<EventData>.toApiResult(): ApiResult<Any> {
        // False only when data is an empty List and true otherwise: null gives true, a non-empty
        // list gives true and an empty list gives false.
        val isNotNullEmptyList = (data as Any?)?.takeIf { it is List<*> && it.isEmpty() }?.let { false } ?: true
        // Code 200 with non-null data is a success unless that data is an empty list.
        val result: ApiResult<Any> = if (code != null && data != null && code == 200 && isNotNullEmptyList) {
            ApiResult.Success(data)
        } else if (code != null && status != null && data == null && isNotNullEmptyList && code == 200) {
            ApiResult.Success(emptyList<Any>())
        } else {
            // Any other response is an error carrying the first server message, or "Unknown error"
            // when there is none.
            val message = messages.firstOrNull()
            var type = Type.REQUEST
            var lockedReason: Int? = null
            (data as? BaseResponseParent)?.apiErrorCode?.let { apiError ->
                when (apiError) {
                    // API error code 81 becomes BANNED with lockedReason 4, and code 82 becomes
                    // BANNED with lockedReason 2.
                    81 -> {
                        type = Type.BANNED
                        lockedReason = 4
                    }
                    82 -> {
                        type = Type.BANNED
                        lockedReason = 2
                    }
                }
            }

            ApiResult.Error(
                message = message ?: "Unknown error",
                throwable = RequestException(message ?: "Unknown error"),
                type = type,
                apiErrorCode = lockedReason
            )
        }
        return result
    }

    /**
     * Both id and type must match, because the same id can appear under different event types.
     */
    private fun getEventById(eventId: Long, eventType: Int): EventData.Event? {
        return eventListData?.events?.find { it.id == eventId && it.type == eventType }
    }

    private fun subscribeForOddsChange(
        oddChangeFlow: Flow<OddsChangePayload>,
        outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit,
    ) = oddChangeFlow.onEach { oddsChangePayload ->
        if (getEventById(oddsChangePayload.eventId, oddsChangePayload.eventType) == null) return@onEach
        val oddsList = oddsChangePayload.odds
        val newEventData = eventListData?.let { eventListData ->
            val relations = eventListData.relations.copy()
            // The odds for that event are replaced with the payload converted to the full-event
            // market list, and the copy gets the current time as its timestamp.
            relations.odds.put(oddsChangePayload.eventId, ArrayList(oddsList.toFullEventMarketList()))
            eventListData.copy(relations = relations, timestamp = System.currentTimeMillis())
        } ?: return@onEach

        // The cache is updated even during a load, although the finishing load then overwrites it
        // in updateEventData.
        eventListData = newEventData

        if (isLoadingRunning) return@onEach

        val processedData = newEventData.process(outcomeClick)
        _updateEventFlow.emit(processedData)
    }.launchIn(coroutineScope)

    private fun subscribeForSportStatusChange(
        sportStatusFlow: Flow<SportStatusChangedPayload>,
        eventId: Long,
        eventType: Int,
        outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit,
    ) = sportStatusFlow.onEach { sportStatusData ->
        if (getEventById(eventId, eventType) == null) return@onEach
        val newEventData = eventListData?.let { eventListData ->
            val data = eventListData.relations.copy()
            // result and statistics are nullable maps, and when one is absent its update is
            // skipped; attributes are always written.
            data.result?.put(sportStatusData.eventId, sportStatusData.status.toFullEventResult())
            data.attributes.put(sportStatusData.eventId, sportStatusData.attributes)
            data.statistics?.put(sportStatusData.eventId, sportStatusData.statistics)
            eventListData.copy(relations = data, timestamp = System.currentTimeMillis())
        } ?: return@onEach

        eventListData = newEventData
        if (isLoadingRunning) return@onEach
        val processedData = newEventData.process(outcomeClick)
        _updateEventFlow.emit(processedData)
    }.launchIn(coroutineScope)

    private fun subscribeEventStatusChanged(eventStatusFlow: Flow<EventStatusData>) =
        eventStatusFlow.onEach { eventStatusData ->
            if (getEventById(eventStatusData.eventId, eventStatusData.eventType) == null) return@onEach

            // The matching event is mutated in place, found by id alone, so the cache changes
            // without a copy.
            eventListData?.events?.find { event ->
                event.id == eventStatusData.eventId
            }?.apply {
                status = eventStatusData.eventStatus
            }
            // Instead of running process again, this patches the last published Success list, and
            // only when one exists and no load is running.
            val updatedValue = _updateEventFlow.value
            if (updatedValue is EventState.Success && isLoadingRunning.not()) {
                _updateEventFlow.emit(
                    EventState.Success(
                        eventList = updatedValue.eventList.map {
                            if (eventStatusData.eventId == it.id) {
                                // A status id that matches no EventStatus falls back to LINE.
                                val status =
                                    EventStatus.values().find { keyFind -> keyFind.id == eventStatusData.eventStatus.id }
                                        ?: EventStatus.LINE
                                it.copy(status = status)
                            } else {
                                it
                            }
                        },
                        outrightData = eventListData.getOutrightDataFromRelations()
                    )
                )
            }
        }.launchIn(coroutineScope)

    private fun subscribeEventChanged(
        eventChangeFlow: Flow<EventChangedPayload>,
        outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit,
    ) = eventChangeFlow.onEach {
        // Any event-changed payload triggers a full reload, and without a prior request it does
        // nothing.
        val data = lastRequestData ?: return@onEach
        // The reload is launched as its own coroutine because updateEventData cancels every
        // collector job, this one included. With withSocket set to false, updateEventData opens no
        // new channels.
        coroutineScope.launch { getEvents(data, false, outcomeClick) }
    }.launchIn(coroutineScope)

    /**
     * The three market lookups run concurrently on the repository scope and are awaited before
     * mapping starts. The other inputs are read as current StateFlow snapshots.
     */
    suspend fun EventData.process(
        outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit,
    ): EventState.Success {
        val marketsWithMainAsync =
            coroutineScope.async { marketUseCase.getMarketsWithMain() }
        val marketSortingOrderAsync =
            coroutineScope.async { marketUseCase.getMarketSortingOrder() }
        val marketStatusesAsync =
            coroutineScope.async { marketUseCase.getMarketStatuses() }

        val marketsWithMain = marketsWithMainAsync.await()
        val marketSortingOrder = marketSortingOrderAsync.await()
        val marketStatuses = marketStatusesAsync.await()

        // The previously published list is passed to mapToDomain as oldEventList, and it is null
        // when the last state was not a Success.
        val previousEvents = (_updateEventFlow.value as? EventState.Success)?.eventList

        val liteCoupon = couponUseCase.liteCouponFlow.value
        val isSocketEnabled = socketDataStore.apiStatus.isEnabled
        val marketDescriptionsData = marketUseCase.marketDescriptionMapFlow.value
        val outcomeTypesData = marketUseCase.outcomeTypesFlow.value
        val currentLanguageSynchronously = appLanguageManager.getCurrentAppLanguageSynchronously()

        val processedEventList = mapToDomain(
            relations = relations,
            events = events,
            oldEventList = previousEvents,
            coupon = liteCoupon,
            marketsWithMain = marketsWithMain,
            orderedMarkets = marketSortingOrder,
            onClick = { outcome, outcomeValue, isSingleEvent, isLive, screenKey ->
                amplitudeUtils.betOddSelected(null, isSingleEvent || isLive, AmplitudeUtils.getScreenNameByCurrentDestination(screenKey))
                outcomeClick(outcome, outcomeValue)
            },
            apiIsEnabled = isSocketEnabled,
            matchStatuses = marketStatuses,
            marketDescriptionMap = marketDescriptionsData,
            outcomeTypes = outcomeTypesData,
            appTranslationsManager = appTranslationsManager,
            applicationLanguageData = currentLanguageSynchronously,
            resourceProvider = resourceProvider
        )

        return EventState.Success(
            eventList = processedEventList,
            outrightData = getOutrightDataFromRelations()
        )
    }

    /**
     * Only the first league in the relations counts, so a list with no league gives hasOutrights
     * false and leagueId -1.
     */
    private fun EventData?.getOutrightDataFromRelations(): OutrightDataDomainModel {
        val leagueId = this?.relations?.leagues?.firstOrNull()?.id
        val hasOutrights =
            if (leagueId == null || this == null) false else this.relations?.leagues?.firstOrNull()?.hasOutrights ?: false
        return OutrightDataDomainModel(
            hasOutrights = hasOutrights,
            leagueId = leagueId ?: -1
        )
    }
}
