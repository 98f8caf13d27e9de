/*
 * Backs a pre-match sports list screen: it fetches outrights on creation and then relays the flows
 * of two use cases into LiveData for the view, including the event list, top leagues, outrights,
 * error messages, bet errors and login prompts. The ids of expanded disciplines are kept in
 * listIDS, and updateVisual rebuilds the discipline model from them. That model carries click
 * callbacks, which either toggle expansion or post a Navigation target. refreshData picks what to
 * reload from displayMode, so displayMode and openLiveLeagueFrom should be set before it or
 * updateVisual is called.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeague
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.OpenLiveLeagueFrom
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.ScreenState
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.SportsDisciplinePresentationModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.TopLeaguePresentationModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.preferences.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * KoinComponent lets this class resolve eventListUseCase and amplitudeUtils through inject,
 * besides the two constructor dependencies.
 */
class SportExListViewModel(
    internal val sportExUseCase: PreMatchUseCase,
    internal val appPrefs: AppPrefs,
) : BaseArcViewModel(), KoinComponent {

    /**
     * Read by refreshData, onExpandClick and onInnerClick; while null, refreshData reloads neither
     * outrights nor calendar data, and expand clicks do nothing because updateVisual needs a
     * non-null mode on its toggle path.
     */
    var displayMode: PreMatchMode? = null

    /**
     * Resolved lazily with the argument false; its first access is in subsFlow during init.
     */
    private val eventListUseCase by inject<EventListUseCase> { parametersOf(false) }

    /**
     * Starts as Loading, and the toggle path of updateVisual reads it back; if it is not Success
     * at that moment, the toggle posts Success with an empty discipline list.
     */
    val sportsData: MutableLiveData<OperationStatus<SportsDisciplinePresentationModel>> by lazy { MutableLiveData(
        OperationStatus.

        Loading) }

    val dataTopLeagueLiveData by lazy { MutableLiveData<TopLeaguePresentationModel>() }

    val dataOutrightsLiveData by lazy { MutableLiveData<List<SportsDiscipline>>() }

    val eventListLiveData by lazy {
        MutableLiveData<EventPresentationState>()
    }

    sealed class Navigation {
        class NavToEventsFragmentFromTopLeague(val name: String, val sportId: Long, val ids: Long) : Navigation()
        class NavToEventsFragment(val sportLeague: SportLeague) : Navigation()
        class NavToPreMatchLeaguesFragment(val sportLeague: SportLeague, val eventsStatus: EventStatus) : Navigation()
        class NavToFullLeague(val outrightId: Long) : Navigation()
        object NavToLoginDialog : Navigation()

        data class NavToFullEvent(
            val eventId: Long,
            val isHideFab: Boolean,
            val broadcastLink: String? = null,
            val isTop: Boolean,
            val isLiveTop: Boolean,
        ) : Navigation()
    }

    /**
     * Nullable; onInnerClick sets it directly, so that must run on the main thread, while the
     * login flow uses postValue.
     */
    val navigationLiveData by lazy { MutableLiveData<Navigation?>() }

    /**
     * Ids of expanded disciplines in insertion order; writeShowed adds or removes one id per
     * click, and updateVisual marks matching items selected.
     */
    var listIDS: MutableSet<Long> = LinkedHashSet()

    /**
     * Starts null; only non-null values from isBetErrorFlow are ever written.
     */
    val isBetErrorLiveData: MutableLiveData<WrapSameVal<Int>?> by lazy {
        MutableLiveData(null)
    }

    data class SportExPresentationModel(
        val isEventListVisible: Boolean,
        val leagues: List<SportLeague>? = null,
        val eventList: List<EventListPresentationData>? = null,
    )

    var screenName: String = ""

    var openLiveLeagueFrom: OpenLiveLeagueFrom = OpenLiveLeagueFrom.SPORTS

    /**
     * loadData only launches the outrights request; results arrive through outrightDataFlow, which
     * subsFlow subscribes to here.
     */
    init {
        loadData()
        this.subsFlow()
    }

    private fun loadData() {
        coroutineScope.launch {
            sportExUseCase.getOutrights()
        }
    }

    private fun subsFlow() {
        eventListUseCase.isCriticalError
            .onEach {
                // A critical error both shows the message and switches the event list to its Error
                // state.
                if (it != null) {
                    errorMessageFlow.emit(ErrorMessageResourceType.Message(it))
                    showEventsError()
                }
            }
            .launchIn(coroutineScope)

        eventListUseCase.isBetErrorFlow
            .onEach { value ->
                if (value != null)
                    // Uses value rather than postValue, so the write is switched to the main
                    // thread first.
                    withContext(Dispatchers.Main) {
                        isBetErrorLiveData.value = value
                    }
            }
            .launchIn(coroutineScope)

        // sample keeps at most the latest state per 200 ms window, which limits how often the list
        // is reposted.
        eventListUseCase.eventListStateFlow
            .sample(200L)
            .let { SubsFlowMappedFlow(it, this@SportExListViewModel) }
            .onEach {
                eventListLiveData.postValue(it)
            }
            .launchIn(coroutineScope)

        eventListUseCase.navigateToLoginFlow
            .onEach { isNo ->
                if (isNo != null) {
                    // Cleared before posting so the null emission that follows is skipped by the
                    // check and a later non-null value triggers the dialog again.
                    eventListUseCase.navigateToLoginFlow.value = null
                    navigationLiveData.postValue(Navigation.NavToLoginDialog)
                }
            }
            .launchIn(coroutineScope)

        sportExUseCase.isCriticalErrorFlow.onEach { text ->
            if (text != null) {
                errorMessageFlow.emit(ErrorMessageResourceType.Message(message = text))
            }
        }.launchIn(coroutineScope)

        sportExUseCase.topLeagueFlow.onEach { data ->
            if (data != null) {
                dataTopLeagueLiveData.postValue(
                    TopLeaguePresentationModel(data.topLeagueList, TopLeagueNavigationHandler(this@SportExListViewModel), data.screenState)
                )
            }
        }.launchIn(coroutineScope)

        sportExUseCase.outrightDataFlow.onEach { data ->
            dataOutrightsLiveData.postValue(data)
        }.launchIn(coroutineScope)
    }

    /**
     * Sets Loading synchronously, so it must be called on the main thread; the request asks for
     * top events in LINE_ONLINE mode with no league filter, and its result comes back through
     * eventListStateFlow.
     */
    fun getEventList() {
        if (networkChangeReceiver.isNetworkNotDisabled) {
            eventListLiveData.value = EventPresentationState.Loading
            coroutineScope.launch {
                eventListUseCase.getEventList(
                    isTop = true,
                    mode = EventStatus.LINE_ONLINE,
                    leagueIds = null,
                    isWithSorting = true,
                )
            }
        } else {
            // Offline, no request is made and the list goes straight to Error.
            showEventsError()
        }
    }

    private fun showEventsError() {
        eventListLiveData.postValue(EventPresentationState.Error)
    }

    //TopLeague
    private fun getDataTopLeague() {
        // The loading placeholder is posted first, then the fetch starts after 500 ms; its data
        // arrives via topLeagueFlow. Offline, an empty list with ERROR state is posted instead.
        if (networkChangeReceiver.isNetworkNotDisabled) {
            dataTopLeagueLiveData.postValue(TopLeaguePresentationModel(listOf(), null, ScreenState.LOADING))
            coroutineScope.launch {
                delay(500)
                sportExUseCase.getTopLeagueData()
            }
        } else {
            dataTopLeagueLiveData.postValue(TopLeaguePresentationModel(listOf(), screenState = ScreenState.ERROR))
        }
    }

    /**
     * Takes the outrights synchronously from the use case and feeds them through the list path of
     * updateVisual in Outright mode.
     */
    fun getOutrights() {
        val listOut = sportExUseCase.returnOutrights()

        updateVisual(newDataList = listOut, preMatchMode = PreMatchMode.Outright)
    }

    /**
     * Toggles one id, e.g. listIDS {3}: clicking id 3 gives {}, then clicking id 5 gives {5}.
     */
    private fun writeShowed(sportsDiscipline: SportsDiscipline) {
        if (listIDS.contains(sportsDiscipline.id)) {
            listIDS.remove(sportsDiscipline.id)
        } else {
            listIDS.add(sportsDiscipline.id)
        }
    }

    /**
     * Has two paths: with a discipline and a mode it toggles that discipline and rebuilds from the
     * current sportsData; with only newDataList it builds from that list. Any other combination
     * does nothing.
     */
    internal fun updateVisual(sportsDiscipline: SportsDiscipline? = null, preMatchMode: PreMatchMode? = null, newDataList: List<SportsDiscipline>? = null) {
        if (sportsDiscipline != null && preMatchMode != null) {
            writeShowed(sportsDiscipline)

            coroutineScope.launch {
                // Runs on Default and publishes with postValue; the selected flag is set both
                // ways, so collapsed items lose it.
                withContext(Dispatchers.Default) {
                    sportsData.value?.let {
                        val sportExData = (it as? OperationStatus.Success)?.data

                        val mapped = sportExData?.sportsDisciplineList?.map { item ->
                            if (listIDS.contains(item.id)) {
                                item.copy(selected = true)
                            } else {
                                item.copy(selected = false)
                            }
                        } ?: listOf()

                        val presentationModel = createSportsDisciplinePresentationModel(mapped, preMatchMode)

                        sportsData.postValue(OperationStatus.Success(presentationModel))
                    }
                }
            }
        } else if (newDataList != null) {

            // Opens the first group when nothing is expanded, in Outright mode or when
            // openLiveLeagueFrom is LIVE. E.g. ids [7, 9] with an empty set in Outright mode give
            // listIDS {7}, so the item with id 7 is selected.
            if (preMatchMode == PreMatchMode.Outright && listIDS.isEmpty()) {
                if (newDataList.isNotEmpty())
                    listIDS.add(newDataList.first().id)
            } else {
                // Open the first group of LIVE Bets by default

                if (listIDS.isEmpty() && openLiveLeagueFrom == OpenLiveLeagueFrom.LIVE) {
                    if (newDataList.isNotEmpty())
                        listIDS.add(newDataList.first().id)
                }
            }

            // Unlike the toggle path, items not in listIDS keep whatever selected flag they
            // arrived with.
            val mappedList = newDataList.map {
                if (listIDS.contains(it.id)) {
                    it.copy(selected = true)
                } else
                    it
            }

            val presentationModel = createSportsDisciplinePresentationModel(mappedList, preMatchMode)

            sportsData.postValue(OperationStatus.Success(presentationModel))
        }
    }

    internal fun createSportsDisciplinePresentationModel(
        list: List<SportsDiscipline>,
        preMatchMode: PreMatchMode?,
    ): SportsDisciplinePresentationModel {

        // Open LIVE in Accordion
        val dataList = if (openLiveLeagueFrom == OpenLiveLeagueFrom.LIVE) {
            list.map {
                it.copy(
                    countEventsLive = it.countEventsLive,
                    countEvents = it.countEvents,
                )
            }
        } else {
            list
        }

        // The inner-click lambda captures preMatchMode as it was when the model was built; the
        // league target's event status still uses the current displayMode.
        return SportsDisciplinePresentationModel(
            dataList,
            ::onExpandClick,
            { leagues -> onInnerClick(leagues, preMatchMode) })
    }

    private val amplitudeUtils: AmplitudeUtils by inject()

    private fun onExpandClick(sportsDiscipline: SportsDiscipline) {
        // Logs the category name before toggling it with the current displayMode.
        amplitudeUtils.sportCategorySelect(sportsDiscipline.name)
        updateVisual(sportsDiscipline, displayMode)
    }

    private fun onInnerClick(sportLeague: SportLeague, preMatchMode: PreMatchMode?) {
        // Outright mode wins over isTopLeague, so an outright top league still opens the full
        // league by id.
        val destination =
            if (preMatchMode == PreMatchMode.Outright)
                Navigation.NavToFullLeague(sportLeague.id)
            else if (sportLeague.isTopLeague)
                Navigation.NavToEventsFragment(sportLeague)
            else
                Navigation.NavToPreMatchLeaguesFragment(
                    sportLeague,
                    sportExUseCase.getEventsStatusFromPreMatchMode(displayMode)
                )

        this.navigationLiveData.value = destination
    }

    /**
     * Holds the single active calendar collector so a new request can cancel the old one.
     */
    private var calendarJob: Job? = null

    fun getCalendarDataOfDisplayMode(preMatchMode: PreMatchMode) {
        calendarJob?.cancel()
        calendarJob = coroutineScope.launch {
            // Each call replaces the previous collector on the calendar flow, and every emission
            // rebuilds the list via updateVisual.
            sportExUseCase.calendarDataStateFlow.stateIn(this).collect { calendarStatusModel ->
                calendarStatusModel?.let { CalendarDataCollector(this@SportExListViewModel, preMatchMode).emit(it) }
            }
        }
    }

    /**
     * Outright reloads outrights; All, Today, Calendar and Live reload calendar data; other modes
     * and null reload neither.
     */
    fun refreshData(isAfterCollapsingApp: Boolean = false) {
        if (this.displayMode == PreMatchMode.Outright)
            this.refreshOutrights()

        else if (this.displayMode == PreMatchMode.All || this.displayMode is PreMatchMode.Today || this.displayMode is PreMatchMode.Calendar || this.displayMode == PreMatchMode.Live)
            this.displayMode?.let { refreshCalendarData(it) }

        // Event list and top leagues are not reloaded when returning from background
        if (isAfterCollapsingApp) return

        // Both loading states are set before their requests start, so the view shows loading even
        // while the top leagues wait 500 ms.
        eventListLiveData.value = EventPresentationState.Loading
        getEventList()
        dataTopLeagueLiveData.postValue(TopLeaguePresentationModel(listOf(), null, ScreenState.LOADING))
        getDataTopLeague()
    }

    /**
     * The collector is started only after getCalendarData returns, inside the same coroutine.
     */
    private fun refreshCalendarData(preMatchMode: PreMatchMode) {
        coroutineScope.launch {
            sportExUseCase.getCalendarData()
            getCalendarDataOfDisplayMode(preMatchMode)
        }
    }

    private fun refreshOutrights() {
        coroutineScope.launch {
            getOutrights()
        }
    }

    /**
     * Only forwarded to the event list use case.
     */
    fun setIsActive(isActive: Boolean) {
        eventListUseCase.setIsActive(isActive)
    }

    /**
     * Lets the event list use case clean up before the base class finishes clearing.
     */
    override fun onCleared() {
        eventListUseCase.onCleared()

        super.onCleared()
    }
}
