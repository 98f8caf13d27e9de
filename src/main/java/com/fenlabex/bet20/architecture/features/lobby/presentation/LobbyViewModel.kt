/*
 * Builds the lobby screen's state as one LobbyPresentationModel held in lobbyDataFlow, and sends
 * navigation targets through navigationLiveData from click lambdas stored in that model.
 * Construction first subscribes to the use cases' and managers' flows, then starts the lobby loads
 * in parallel and loads calendar data. Much of the loaded data comes back through those flows, and
 * each emission is copied into one field of the model. The shared tabLayoutSelected index decides
 * what an event load fetches: ONLINE events on tab 0, LINE events on other tabs, and only the live
 * sport count on tab 2.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.core.view.utils.lazyLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastActiveLoadingState
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LatrobetManager
import com.fenlabex.bet20.architecture.features.lobby.domain.LobbyLoaderManager
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.SmallStoryList
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.database.entities.PromoBlockers
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Gets its collaborators through the constructor, except eventListUseCase, which Koin injects
 * lazily.
 */
class LobbyViewModel internal constructor(
    private val sportExUseCase: PreMatchUseCase,
    private val lobbyLoaderManager: LobbyLoaderManager,
    private val forecastCacheManager: ForecastCacheManager,
    private val timerUseCase: LobbyTimerUseCase,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    internal val appPrefs: AppPrefs,
    internal val promoBlockersManager: PromoBlockersManager,
    private val loadForecastActiveUseCase: LoadForecastActiveUseCase,
    private val latrobetManager: LatrobetManager,
) : BaseArcViewModel() {
    /**
     * Selected lobby tab index. It is written by selectTab and read by eventListFlowSubscribe,
     * loadEventList and loadEventsData, so it must be set before a load is started for that tab.
     */
    var tabLayoutSelected = 0

    /**
     * Koin resolves this lazily, with true as its parameter. initObservers reads it during init,
     * so the instance is created while the view model is being constructed.
     */
    internal val eventListUseCase: EventListUseCase by inject { parametersOf(true) }

    /**
     * Single source of lobby state; every later change goes through update with copy. The error
     * action retries loadEventsData with isReloadNeeded left false, and onClickLeague passes the
     * league's name, sportId and ids to NavToEventsFragment.
     */
    val lobbyDataFlow = MutableStateFlow(
        LobbyPresentationModel(
            searchOnClickAction = { navigationLiveData.value = Navigation.NavToSearch },
            resultOnClickAction = { navigationLiveData.value = Navigation.NavToResult },
            onTabClicked = { selectTab(it) },
            forecastOnClickAction = { navigationLiveData.value = Navigation.NavToForecast },
            onClickLeague = { navigationLiveData.value = Navigation.NavToEventsFragment(it.name, it.sportId, it.ids) },
            errorOnClickAction = { loadEventsData() },
        )
    )

    val topPrematchEventsCountLiveData by lazyLiveData<Int>()
    val navigationLiveData by lazyLiveData<Navigation>()
    /**
     * Starts as null until the event list use case reports a bet error.
     */
    val isBetErrorLiveData by lazyLiveData<WrapSameVal<Int>?>(null)

    var screenName = ""

    /**
     * replay = 1 gives a late collector the latest balance. The extra slot with DROP_OLDEST means
     * emit never suspends: when the buffer is full, the oldest balance is discarded.
     */
    internal val _userBalanceFlow = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val userBalanceFlow = _userBalanceFlow.asSharedFlow()

    val disableStatusCodeLiveData by lazyLiveData<Int>()

    /**
     * Observers are launched before the loads, so values the loads push into the use case flows
     * have a collector.
     */
    init {
        initObservers()
        initLobbyLoading()
        loadCalendarData()
    }

    /**
     * A failure is only logged to Timber; calendarDataStateFlow then keeps its previous value.
     */
    private fun loadCalendarData() = io {
        kotlin.runCatching { sportExUseCase.getCalendarData() }
            .onSuccess { sportExUseCase.calendarDataStateFlow.emit(it) }
            .onFailure(Timber::e)
    }

    /**
     * Each collection gets its own coroutine because collecting a StateFlow made by stateIn never
     * completes, so a second collect in the same coroutine would never start. The suspending
     * stateIn also waits for the source's first value before collection begins.
     */
    private fun initObservers() {
        viewModelScope.launch {
            userBalanceAmountManager.balanceFlow.stateIn(viewModelScope).collect { balanceAmount ->
                _userBalanceFlow.emit(balanceAmount.balance)
            }
        }
        viewModelScope.launch {
            userDisableStatusCodeManager.disableStatusCodeFlow.stateIn(viewModelScope).collect { disableStatusCode ->
                disableStatusCodeLiveData.value = disableStatusCode.disableStatusCode
            }
        }
        viewModelScope.launch {
            eventListUseCase.navigateToLoginFlow.stateIn(viewModelScope).collect(NavigateToLoginCollector(this@LobbyViewModel))
        }
        viewModelScope.launch {
            eventListUseCase.isCriticalError.stateIn(viewModelScope).collect(ErrorMessageCollector(this@LobbyViewModel))
        }
        viewModelScope.launch {
            sportExUseCase.topLeagueFlow.stateIn(viewModelScope).collect(TopLeagueCollector(this@LobbyViewModel))
        }
        viewModelScope.launch {
            // Only timerText changes; every other model field is kept through copy.
            timerUseCase.timerFlow.stateIn(viewModelScope).collect { timer ->
                lobbyDataFlow.update { oldData -> oldData.copy(timerText = timer) }
            }
        }
        viewModelScope.launch {
            forecastCacheManager.getForecastPresentationFlow().stateIn(viewModelScope).collect(ForecastHistoryCollector(this@LobbyViewModel))
        }
        viewModelScope.launch {
            eventListUseCase.isBetErrorFlow.stateIn(viewModelScope).collect { betError ->
                isBetErrorLiveData.value = betError
            }
        }
        // Unlike the collections above, the event list is launched in the base class's
        // coroutineScope rather than viewModelScope.
        eventListFlowSubscribe()
    }

    private fun eventListFlowSubscribe() {
        EventListFlowSubscribeMapFlow(eventListUseCase.eventListStateFlow, this)
            .onEach { eventsPresentationState ->
                if (tabLayoutSelected != 2 && eventsPresentationState != null) {
                    lobbyDataFlow.update { oldData ->
                        oldData.copy(
                            evenListData = oldData.evenListData.copy(eventListData = eventsPresentationState)
                        )
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Returns null when not authenticated. Otherwise it suspends until balanceFlow emits at least
     * once and takes that balance.
     */
    private suspend fun createAuthorizedData(): LobbyPresentationModel.AuthorizedData? {
        return if (userAlreadyLoggedInManager.isAuth()) {
            LobbyPresentationModel.AuthorizedData(
                balance = userBalanceAmountManager.balanceFlow.first().balance,
                onClickDeposit = { navigationLiveData.value = Navigation.NavToDeposit },
                onClick = { navigationLiveData.value = Navigation.NavToCasino },
            )
        } else {
            null
        }
    }

    /**
     * This is the counterpart of createAuthorizedData, so normally exactly one of the two is
     * non-null. Each one asks isAuth on its own.
     */
    private suspend fun createUnauthorizedData(): LobbyPresentationModel.UnauthorizedData? {
        return if (!userAlreadyLoggedInManager.isAuth()) {
            LobbyPresentationModel.UnauthorizedData(
                onClick = {
                    navigationLiveData.value = Navigation.NavToRegistrationDialog
                },
            )
        } else {
            null
        }
    }

    /**
     * MutableStateFlow.update is inline, so the suspending builders can run inside it. If another
     * update changes the value at the same time, compareAndSet fails and the lambda runs again,
     * calling both builders a second time.
     */
    internal suspend fun createUserData() {
        lobbyDataFlow.update { oldData ->
            oldData.copy(
                authorizedData = createAuthorizedData(),
                unauthorizedData = createUnauthorizedData(),
            )
        }
    }

    /**
     * Both children run concurrently and nothing awaits them. Active forecasts are only requested
     * for an authenticated user.
     */
    fun checkAuthForLobby() {
        coroutineScope.launch {
            async {
                createUserData()
            }
            async {
                if (userAlreadyLoggedInManager.isAuth()) {
                    getForecastActive()
                }
            }
        }
    }

    /**
     * Six independent loads start concurrently. loadBaseInformation and loadEventsData launch
     * their own coroutines, so their async blocks return almost at once.
     */
    private fun initLobbyLoading() {
        coroutineScope.launch {
            async {
                loadBaseInformation()
            }
            async {
                loadEventsData()
            }
            async {
                initLobbyLoadingGetLeagueList()
            }
            async {
                initLobbyLoadingLoadTopPrematchEventsCount()
            }
            async {
                createUserData()
            }
            async {
                getForecastActive()
            }
        }
    }

    /**
     * Counts top events in LINE mode. postValue can be called from any thread, unlike the direct
     * value assignments used elsewhere.
     */
    internal suspend fun loadTopPrematchEventsCount() {
        val count = eventListUseCase
            .getTopPrematchEventsCount(
                isTop = true, mode = EventStatus.LINE
            ).toInt()
        topPrematchEventsCountLiveData.postValue(count)
    }

    internal suspend fun getForecastActive() {
        loadForecastActiveUseCase.execute(ForecastActiveLoadingState.FROM_LOBBY)
    }

    internal fun showErrorEvents() {
        lobbyDataFlow.update { oldData ->
            oldData.copy(
                evenListData = oldData.evenListData.copy(eventListData = EventPresentationState.Error)
            )
        }
    }

    fun setIsActive(isActive: Boolean) {
        eventListUseCase.setIsActive(isActive)
    }

    fun updateBalance(balance: String) {
        lobbyDataFlow.update { oldData ->
            oldData.copy(authorizedData = oldData.authorizedData?.copy(balance = balance))
        }
    }

    /**
     * For example, tab 0 requests EventStatus.ONLINE, while tab 1 or 2 requests EventStatus.LINE.
     * The result arrives through eventListStateFlow, not through a return value.
     */
    internal suspend fun loadEventList(isReloadNeeded: Boolean = false) {
        eventListUseCase.getEventList(
            isTop = true,
            mode = if (tabLayoutSelected == 0) EventStatus.ONLINE else EventStatus.LINE,
            null,
            isReloadInit = isReloadNeeded,
        )
    }

    /**
     * Forces a reload of the event list. Unlike loadEventsData, it does not set a Loading state
     * and does not check for tab 2 or the network first.
     */
    fun refreshData() {
        coroutineScope.launch {
            async { loadEventList(isReloadNeeded = true) }
            async { getLeagueList() }
            async { loadTopPrematchEventsCount() }
        }
    }

    internal suspend fun getLeagueList() {
        sportExUseCase.getTopLeagueData()
    }

    /**
     * Success returns the counts. Error emits the message to errorMessageFlow and returns an empty
     * NumberOfSports. Any other status returns null.
     */
    internal suspend fun loadLiveCount(): NumberOfSports? {
        return when (val status = lobbyLoaderManager.loadSportMenuLiveWithAttempts()) {
            is OperationStatus.Success -> status.data
            is OperationStatus.Error -> {
                errorMessageFlow.emit(ErrorMessageResourceType.Message(status.errorMessage))
                NumberOfSports()
            }
            else -> null
        }
    }

    /**
     * Same mapping as loadLiveCount, applied to the line menu.
     */
    internal suspend fun loadLineCount(): NumberOfSports? {
        return when (val status = lobbyLoaderManager.loadSportMenuLineWithAttempts()) {
            is OperationStatus.Success -> status.data
            is OperationStatus.Error -> {
                errorMessageFlow.emit(ErrorMessageResourceType.Message(status.errorMessage))
                NumberOfSports()
            }
            else -> null
        }
    }

    /**
     * Never returns null: both Error and Loading give an empty SmallStoryList, and only Error also
     * emits a message.
     */
    internal suspend fun loadStories(): SmallStoryList {
        return when (val status = lobbyLoaderManager.loadStoriesWithAttempts()) {
            is OperationStatus.Success -> status.data
            is OperationStatus.Error -> {
                errorMessageFlow.emit(ErrorMessageResourceType.Message(status.errorMessage))
                SmallStoryList()
            }
            is OperationStatus.Loading -> SmallStoryList()
        }
    }

    /**
     * The four requests run in parallel, and the model is updated once, after all of them finish.
     */
    internal fun loadBaseInformation() {
        coroutineScope.launch {
            val blockers = async { promoBlockersManager.getPromoBlockers() }
            val stories = async { loadStories() }
            val liveCount = async { loadLiveCount() }
            val lineCount = async { loadLineCount() }

            // awaitAll returns a List of mixed types, so destructuring gives untyped values. The
            // safe casts below turn a missing value into null or an empty list.
            val (promoBlockers, storyList, liveSports, lineSports) = awaitAll(
                blockers, stories, liveCount, lineCount
            )

            lobbyDataFlow.update { oldData ->
                oldData.copy(
                    smallStories = (storyList as? SmallStoryList)?.smallStories.orEmpty(),
                    stories = (storyList as? SmallStoryList)?.stories,
                    live = liveSports as? NumberOfSports,
                    onClickLive = {
                        navigationLiveData.value = Navigation.NavToLive
                    },
                    preMatch = lineSports as? NumberOfSports,
                    onClickPreMatch = {
                        navigationLiveData.value = Navigation.NavToSport
                    },
                    onClickCasino = {
                        navigationLiveData.value = Navigation.NavToCasino
                    },
                    onClickLatrobet = {
                        navigationLiveData.value = Navigation.NavToLatrobet
                    },
                    // Fallback when the promo blockers could not be loaded
                    promoBlockers = promoBlockers as? PromoBlockers ?: PromoBlockers(0L, true, false, false),
                    isRacingEnabled = latrobetManager.isRacingEnabled(),
                )
            }
        }
    }

    /**
     * The index is stored before loading because loadEventsData reads tabLayoutSelected.
     */
    private fun selectTab(id: Int) {
        tabLayoutSelected = id
        loadEventsData()
    }

    /**
     * The tab index and Loading are passed positionally as the first two properties of the copied
     * event list data. They are set at once, before any request starts.
     */
    fun loadEventsData(isReloadNeeded: Boolean = false) {
        lobbyDataFlow.update { oldData ->
            oldData.copy(
                evenListData = oldData.evenListData.copy(tabLayoutSelected, EventPresentationState.Loading)
            )
        }
        coroutineScope.launch {
            if (tabLayoutSelected != 2) {
                // When the network flag is false, the list shows Error instead, and
                // errorOnClickAction can retry.
                if (networkChangeReceiver.isNetworkNotDisabled) {
                    async {
                        loadEventList(isReloadNeeded)
                    }
                } else {
                    showErrorEvents()
                }
            } else async {
                // On tab 2 the result replaces live: null for an unexpected status, and empty
                // counts after an error. The event list data stays in Loading, because
                // eventListFlowSubscribe ignores updates on this tab.
                loadLiveCount().let {
                    lobbyDataFlow.update { oldData ->
                        oldData.copy(
                            live = it
                        )
                    }
                }
            }
        }
    }

    /**
     * The use case is cleared before the base class cleanup runs.
     */
    override fun onCleared() {
        eventListUseCase.onCleared()
        super.onCleared()
    }

    /**
     * Destinations posted to navigationLiveData; the class forms carry the arguments their screen
     * needs.
     */
    sealed class Navigation {
        object NavToSearch : Navigation()
        object NavToResult : Navigation()
        object NavToForecast : Navigation()
        class NavToEventsFragment(val name: String, val sportId: Long, val ids: Long) : Navigation()
        object NavToLogin : Navigation()
        object NavToSport : Navigation()
        object NavToLive : Navigation()
        object NavToRegistrationDialog : Navigation()
        object NavToDeposit : Navigation()
        object NavToCasino : Navigation()
        object NavToLatrobet : Navigation()
        data class NavToFullEvent(
            val eventId: Long,
            val isHideFab: Boolean,
            val broadcastLink: String? = null,
            val isTop: Boolean,
            val isLiveTop: Boolean
        ) : Navigation()
    }
}
