/*
 * Loads and maintains an event list for a screen, and turns taps on betting outcomes into coupon
 * changes. getEventList stores the filter fields, builds an EventListRequestData from them, asks
 * EventsRepository to load events (with or without socket updates) and copies each non-null
 * updateEventFlow value into eventListStateFlow. Outcome taps come back through outcomeClick,
 * which removes or adds a coupon bet, or raises navigateToLoginFlow when the user is not
 * authenticated; adding a bet first marks the outcome's bet animation and clears it again if the
 * add fails. Two collectors started in init re-request events on each socket API status emission
 * and reprocess the cached list on each lite coupon emission. The status reload does nothing until
 * getEventList has stored isTop and mode, and onCleared closes the shared scope and the
 * repository.
 */
package com.fenlabex.bet20.architecture.features.eventlist.domain

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListInterface
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.OutrightDataDomainModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrationEffect
import com.fenlabex.bet20.architecture.core.common.utlis.CustomVibrator
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.EventType
import com.fenlabex.bet20.architecture.features.eventlist.data.EventData
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRequestData
import com.fenlabex.bet20.architecture.features.eventlist.data.EventsRepository
import com.fenlabex.bet20.architecture.features.eventlist.data.OutrightLeagueDataModel
import com.fenlabex.bet20.architecture.features.eventlist.domain.map.withOutcomeBetAnimation
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.TodayPreMatchMode
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.socket.domain.model.SubscriptionKey
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * withSocket is passed unchanged to every EventsRepository.getEvents call, both from getEventList
 * and from the socket status reload.
 */
class EventListUseCase(
    private val withSocket: Boolean,
    private val couponUseCase: CouponUseCase,
    private val eventListRepository: EventListRepository,
    private val couponRepository: CouponRepository,
    private val marketUseCase: MarketUseCase,
    private val appLanguageManager: AppLanguageManager,
    private val appTranslationsManager: AppTranslationsManager,
    private val resourceProvider: ResourceProvider,
    private val comboBoostManager: ComboBoostOddManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val socketDataStore: SocketDataStore,
    private val eventsRepository: EventsRepository
) : EventListInterface, KoinComponent {

    /**
     * These filter fields are overwritten by each getEventList call and read by
     * createEventListRequestData, so any later request, including a status reload, reuses the last
     * filters. isTop and mode stay null until the first accepted getEventList call.
     */
    var isTop: Boolean? = null
    var mode: EventStatus? = null
    var sportId: Long? = null
    var searchString: String? = null
    var leagueIds: LongArray? = null
    private var isWithSorting = true
    var strDateFrom: String? = null
    var strDateTo: String? = null

    /**
     * Starts as Loading; later values come from the repository's updateEventFlow or from local
     * copies that only change an outcome's bet animation flag.
     */
    override val eventListStateFlow = MutableStateFlow<EventState>(EventState.Loading)
    /**
     * Set to Unit when an unauthenticated user taps an outcome; as a StateFlow it conflates equal
     * values, so a repeated Unit while it already holds Unit produces no new emission.
     */
    override val navigateToLoginFlow = MutableStateFlow(null as Unit?)
    /**
     * Receives the error message when getTopPrematchEventsCount or getOutrights gets an
     * ApiResult.Error.
     */
    val isCriticalError = MutableStateFlow(null as String?)

    /**
     * Cleared at the end of the first getEventList; until then setIsActive does nothing.
     */
    private var isFirstTimeSubscribed = true
    /**
     * Holds a string resource id for a bet error, or null after a successful add.
     */
    val isBetErrorFlow: MutableStateFlow<WrapSameVal<Int>?> = MutableStateFlow(null)
    private val customVibrator: CustomVibrator by inject()

    /**
     * All collectors and coupon launches in this class run in this scope, so closing it in
     * onCleared stops them together.
     */
    private val coroutineScope = RootCoroutineScope(EventListUseCase::class.java.simpleName, null) {}

    init {
        // Each API status emission reloads the lobby page (LOBBY_LIMIT) with the stored filters,
        // but only once getEventList has set both mode and isTop.
        socketDataStore.apiStatusFlow.onEach {
            if (mode != null && isTop != null) {
                val data = createEventListRequestData(mode!!, isTop!!, LOBBY_LIMIT)
                eventsRepository.getEvents(
                    requestData = data,
                    withSocket = withSocket,
                    outcomeClick = { outcome, isSelected -> outcomeClick(outcome, isSelected) }
                )
            }
        }.launchIn(coroutineScope)

        // On every lite coupon change the repository rebuilds the list from its cache, passing the
        // same outcome click handler.
        couponUseCase.liteCouponFlow.onEach {
            eventsRepository.processEventListWithCache { outcome, isSelected ->
                outcomeClick(outcome, isSelected)
            }
        }.launchIn(coroutineScope)
    }

    override suspend fun getEventList(
        isTop: Boolean?,
        mode: EventStatus?,
        sportId: Long?,
        searchString: String?,
        leagueIds: LongArray?,
        isReloadInit: Boolean,
        isWithSorting: Boolean,
        strDateFrom: String?,
        strDateTo: String?
    ) {
        // Returns before storing anything, so a call with null isTop or mode leaves the earlier
        // filters and state untouched.
        if (isTop == null || mode == null) return

        this.isTop = isTop
        this.mode = mode
        this.sportId = sportId
        this.searchString = searchString
        this.leagueIds = leagueIds
        this.isWithSorting = isWithSorting
        this.strDateFrom = strDateFrom
        this.strDateTo = strDateTo

        // A reload keeps the current list on screen; any other call shows Loading until the
        // repository emits.
        if (!isReloadInit) {
            eventListStateFlow.value = EventState.Loading
        }

        val data = createEventListRequestData(mode, isTop, LOBBY_LIMIT)

        eventsRepository.getEvents(
            requestData = data,
            withSocket = withSocket,
            outcomeClick = ::outcomeClick
        )

        // Each call adds another collector in coroutineScope; collectors stay alive until
        // onCleared closes the scope. Null emissions are skipped so the last shown state stays.
        eventsRepository.updateEventFlow.onEach { eventState ->
            if (eventState == null) return@onEach

            eventListStateFlow.value = eventState
        }.launchIn(coroutineScope)

        isFirstTimeSubscribed = false
    }

    /**
     * Uses the default LIMIT of 100 rather than LOBBY_LIMIT, and returns the size of the returned
     * event list; on error it publishes the message and returns 0.
     */
    suspend fun getTopPrematchEventsCount(isTop: Boolean, mode: EventStatus): Int {
        val data = createEventListRequestData(mode, isTop)
        val result = eventListRepository.getEventListTopPrematch(data)

        return when (result) {
            is ApiResult.Error -> {
                isCriticalError.value = result.message
                0
            }
            is ApiResult.Success -> {
                result.value.events.size
            }
        }
    }

    /**
     * For example, mode LINE_ONLINE with isTop true gives isTopLiveEq 1, isTopEq 1 and statuses
     * LINE, ONLINE, STOPPED; mode ONLINE with isTop true gives isTopLiveEq 1 and isTopEq null;
     * with isTop false both are null.
     */
    private fun createEventListRequestData(
        mode: EventStatus,
        isTop: Boolean,
        limit: Int = LIMIT
    ): EventListRequestData {
        val isLive = if (isTop && (mode == EventStatus.ONLINE || mode == EventStatus.LINE_ONLINE)) {
            ODDS_EXISTS
        } else {
            null
        }
        // The stored filter fields are read into locals here, so the request reflects the values
        // at the moment it is built.
        val sportId = sportId
        val leagueIds = leagueIds?.toList()
        val isNotLive = if (isTop && (mode == EventStatus.LINE || mode == EventStatus.LINE_ONLINE)) {
            ODDS_EXISTS
        } else {
            null
        }
        // FOR_SPORT_LEAGUE asks for LINE and STOPPED events; any mode not listed asks only for its
        // own id.
        val status = when (mode) {
            EventStatus.LINE_ONLINE -> listOf(EventStatus.LINE.id, EventStatus.ONLINE.id, EventStatus.STOPPED.id)
            EventStatus.ONLINE -> listOf(EventStatus.ONLINE.id, EventStatus.STOPPED.id)
            EventStatus.FOR_SPORT_LEAGUE -> listOf(EventStatus.LINE.id, EventStatus.STOPPED.id)
            else -> listOf(mode.id)
        }

        val strDateFrom = strDateFrom
        val strDateTo = strDateTo
        val search = searchString
        // The language is read on each request, so a language change shows up in the next load.
        val language = appLanguageManager.getCurrentAppLanguageSynchronously().lang

        return EventListRequestData(
            isTopLiveEq = isLive,
            sportId = sportId,
            limit = limit,
            main = MAIN,
            leagueIdList = leagueIds,
            isTopEq = isNotLive,
            oddsExists = ODDS_EXISTS,
            statusIn = status,
            timeGreatThanEq = strDateFrom,
            timeLessThanEq = strDateTo,
            relations = RELATIONS,
            lang = language,
            search = search
        )
    }

    /**
     * A selected outcome is removed by deleting the coupon entry for its whole event; an
     * unselected one is marked for animation at once and then added through the API.
     */
    private fun outcomeClick(outcome: EventListDomainData.Outcome, isSelected: Boolean) {
        if (userAlreadyLoggedInManager.isAuth()) {
            if (isSelected) {
                deleteCoupon(outcome.eventId, EventType.EVENT.id)
            } else {
                // The animation is set before the add request, and disableBetAnimation reverts it
                // if the coupon is full or the request fails. Outright data is taken from
                // eventsRepository.lastEventData.
                if (eventListStateFlow.value is EventState.Success) {
                    val eventState = eventListStateFlow.value as EventState.Success

                    val eventList = eventState.eventList.mapIndexed { _, data ->
                        if (outcome.eventId == data.id) {
                            data.withOutcomeBetAnimation(outcome.marketId, outcome.id)
                        } else {
                            data
                        }
                    }

                    val outrightData: OutrightDataDomainModel = eventsRepository.lastEventData.getOutrightDataFromRelations()

                    eventListStateFlow.value = EventState.Success(
                        eventList,
                        outrightData
                    )
                }

                addCoupon(
                    outcome,
                    CouponAddRequestData(
                        outcome.eventId,
                        outcome.marketId,
                        outcome.id,
                        outcome.specifiers,
                        outcome.type
                    )
                )
            }
        } else {
            navigateToLoginFlow.value = Unit
        }
    }

    private fun deleteCoupon(eventId: Long, eventType: Int) {
        // The vibration happens before the delete call, regardless of its outcome.
        coroutineScope.launch {
            customVibrator.vibrate(CustomVibrationEffect.LIGHT)
            couponUseCase.deleteCoupon(eventId, eventType)
        }
    }

    private fun addCoupon(outcome: EventListDomainData.Outcome, data: CouponAddRequestData) {
        coroutineScope.launch {
            // A full coupon (20 bets) only accepts outcomes of events it already contains
            val isCouponFullForNewEvent = couponUseCase.couponFlow.value?.betsCount.orZero() >= 20 &&
                couponUseCase.couponFlow.value?.bets?.none { it.eventId == data.eventId } == true

            // For example, 20 bets with none on this event blocks the add; 20 bets with one on
            // this event proceeds. A null coupon or bets count counts as 0, so it never blocks.
            if (isCouponFullForNewEvent) {
                isBetErrorFlow.value = WrapSameVal(R.string.max20outcomes)
                disableBetAnimation(outcome)
            } else {
                val result = couponRepository.addCoupon(data)

                when (result) {
                    is ApiResult.Error -> {
                        // The error message is shown only when the coupon already has a bets list,
                        // but the animation is reverted in both cases.
                        if (couponUseCase.couponFlow.value?.bets != null) {
                            isBetErrorFlow.value = WrapSameVal(R.string.snackBetError)
                        }
                        disableBetAnimation(outcome)
                    }

                    is ApiResult.Success -> {
                        // After a successful add the combo boost manager is told about the new
                        // outcome and the returned coupon is mapped into the coupon use case.
                        comboBoostManager.userAddedNewOutcome()
                        couponUseCase.mapCoupon(coupon = result.value)
                        // Emitting null clears any earlier bet error; WrapSameVal lets
                        // repeated equal values still be told apart by collectors.
                        isBetErrorFlow.value = null
                        customVibrator.vibrate(CustomVibrationEffect.LIGHT)
                    }
                }
            }
        }
    }

    /**
     * Clears the bet animation flag on the tapped outcome; outright data here comes from
     * eventListRepository.eventListData, unlike outcomeClick, which reads
     * eventsRepository.lastEventData. It does nothing unless the state is Success.
     */
    private suspend fun disableBetAnimation(outcome: EventListDomainData.Outcome) {
        val eventList = eventListStateFlow.value
        if (eventList is EventState.Success) {
            val newEventList = eventList.eventList.mapIndexed { _, data ->
                if (outcome.eventId == data.id) {
                    data.withOutcomeBetAnimation(outcome.marketId, outcome.id, false)
                } else {
                    data
                }
            }

            val outrightData = eventListRepository.eventListData.getOutrightDataFromRelations()

            eventListStateFlow.emit(
                EventState.Success(
                    eventList = newEventList,
                    outrightData = outrightData
                )
            )
        }
    }

    private fun getEventById(eventId: Long, eventType: Int): EventListDomainData? {
        return if (eventListStateFlow.value !is EventState.Success) null
        else (eventListStateFlow.value as EventState.Success).eventList.find {
            it.id == eventId && it.eventType == eventType
        }
    }

    /**
     * Only deactivation has an effect: it unsubscribes socket updates for every event in the
     * current Success list, keyed by id and event type.
     */
    fun setIsActive(isActive: Boolean) {
        if (!isFirstTimeSubscribed && eventListStateFlow.value is EventState.Success) {
            if (!isActive) {
                val eventList = (eventListStateFlow.value as EventState.Success).eventList
                val subscriptionKeys = eventList.map { SubscriptionKey(it.id, it.eventType) }

                subscriptionKeys.forEach { subscriptionKey ->
                    socketDataStore.unsubscribeSportBookEvents(subscriptionKey.id, subscriptionKey.eventType)
                }
            }
        }
    }

    /**
     * Gives the upper time bound for a pre-match filter: null means no bound. For example, H2 with
     * now at 10:00 gives 12:00, and ALL_EVENTS and Calendar give the end of the selected day.
     */
    fun getDateTo(preMatchMode: PreMatchMode?, dateWithUtc: Date?, nowWithUtc: Date?): Date? {
        return when (preMatchMode) {
            is PreMatchMode.Today -> {
                when (preMatchMode.mode) {
                    TodayPreMatchMode.ALL_EVENTS -> DateUtil.dateToEndDayWithUtc(
                        dateWithUtc,
                        true
                    )

                    TodayPreMatchMode.LIVE -> null
                    TodayPreMatchMode.MIN30 -> DateUtil.datePlusMinutes(nowWithUtc, 30)
                    TodayPreMatchMode.H1 -> DateUtil.datePlusHours(nowWithUtc, 1)
                    TodayPreMatchMode.H2 -> DateUtil.datePlusHours(nowWithUtc, 2)
                    TodayPreMatchMode.H3 -> DateUtil.datePlusHours(nowWithUtc, 3)
                    TodayPreMatchMode.H6 -> DateUtil.datePlusHours(nowWithUtc, 6)
                    TodayPreMatchMode.H12 -> DateUtil.datePlusHours(nowWithUtc, 12)
                }
            }

            is PreMatchMode.Calendar -> {
                DateUtil.dateToEndDayWithUtc(dateWithUtc, true)
            }

            else -> null
        }
    }

    /**
     * Gives the lower time bound: ALL_EVENTS starts at the day's start time, LIVE has no bound,
     * and other Today modes and Calendar use the date shifted by the device UTC offset.
     */
    fun getDateFrom(preMatchMode: PreMatchMode?, date: Date?, utcDevice: Int?): Date? {
        return when (preMatchMode) {
            is PreMatchMode.Today -> {
                when (preMatchMode.mode) {
                    TodayPreMatchMode.ALL_EVENTS -> DateUtil.dateWithStartTime(date, utcDevice)
                    TodayPreMatchMode.LIVE -> null
                    else -> DateUtil.dateWithUtc(date, utcDevice)
                }
            }

            is PreMatchMode.Calendar -> {
                DateUtil.dateWithUtc(date, utcDevice)
            }

            else -> null
        }
    }

    /**
     * A null leagues list in a successful response becomes an empty list; errors also return an
     * empty list after publishing the message.
     */
    suspend fun getOutrights(): List<OutrightLeagueDataModel> {
        val language = appLanguageManager.getCurrentAppLanguageSynchronously().lang
        return when (val result = eventListRepository.getOutrights(language)) {
            is ApiResult.Error -> {
                isCriticalError.value = result.message
                emptyList()
            }
            is ApiResult.Success -> result.value.leagues.orEmpty()
        }
    }

    /**
     * Only the first league in the relations is used; with no league, leagueId becomes -1 and
     * hasOutrights is false even if a flag is present.
     */
    private fun EventData?.getOutrightDataFromRelations(): OutrightDataDomainModel {
        val league = this?.relations?.leagues?.firstOrNull()
        val leagueId = league?.id
        val hasOutrights = leagueId != null && league?.hasOutrights == true

        return OutrightDataDomainModel(
            hasOutrights = hasOutrights,
            leagueId = leagueId ?: -1
        )
    }

    /**
     * MAIN and ODDS_EXISTS are sent as 1 in every request, and RELATIONS names the related data
     * included with each event.
     */
    private companion object {
        const val MAIN = 1
        const val LIMIT = 100
        const val LOBBY_LIMIT = 15
        const val ODDS_EXISTS = 1

        val RELATIONS = listOf(
            "odds", "league", "result", "competitors", "players", "broadcasts",
            "sportCategories", "withMarketsCount", "sport", "tips", "statistics", "additionalInfo"
        )
    }

    private val amplitudeUtils: AmplitudeUtils by inject()

    /**
     * Closing the scope cancels the init collectors and every collector added by getEventList.
     */
    fun onCleared() {
        coroutineScope.close()
        eventsRepository.close()
    }
}
