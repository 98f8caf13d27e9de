/*
 * Turns the event-list states of an injected use case into LiveData for a screen, with click
 * callbacks that post navigation targets. Collectors started in init run for the ViewModel's
 * lifetime: event states are mapped to presentation models, and login requests, critical errors,
 * bet errors and balance updates are forwarded to their own LiveData. getEventList only posts
 * Loading and starts the request, and the result comes back through the state-flow collector
 * rather than as a return value. screenName is read when each Success state is mapped, so it
 * should be set before results arrive.
 */
package com.fenlabex.bet20.architecture.features.events.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.OutrightDataDomainModel
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.OutrightData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.mapToPresentation
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.eventlist.data.OutrightLeagueDataModel
import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class EventsViewModel(
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val appPrefs: AppPrefs,
) : BaseArcViewModel(), KoinComponent {
    /**
     * Koin's inject is lazy, so the use case is created on first access, which is the init block,
     * with true as its parameter.
     */
    private val eventListUseCase: EventListUseCase by inject {
        parametersOf(true)
    }

    /**
     * Targets the view consumes from navigationLiveData; outright, event and login clicks each map
     * to one subclass.
     */
    sealed class Navigation {
        data class NavToFullEvent(val eventId: Long, val isHideFab: Boolean, val broadcastLink: String? = null, val isTop: Boolean, val isLiveTop: Boolean) : Navigation()
        data class NavToFullLeague(val outrightId: Long) : Navigation()
        object NavToLoginDialog : Navigation()
    }

    var screenName: String = ""
    val eventListLiveData: MutableLiveData<EventPresentationState> by lazy { MutableLiveData() }
    val navigationLiveData: MutableLiveData<Navigation> by lazy { MutableLiveData() }
    /**
     * Starts as null and is only ever set to non-null bet errors from the use case.
     */
    val isBetErrorLiveData: MutableLiveData<WrapSameVal<Int>?> by lazy { MutableLiveData(null) }
    val userBalanceLiveData: MutableLiveData<String?> by lazy { MutableLiveData() }
    /**
     * Filled once at construction from the use case's getOutrights.
     */
    private val outrightsLiveData: MutableLiveData<List<OutrightLeagueDataModel>> by lazy { MutableLiveData() }

    fun setIsActive(isActive: Boolean) {
        eventListUseCase.setIsActive(isActive)
    }

    init {
        viewModelScope.launch { outrightsLiveData.postValue(eventListUseCase.getOutrights()) }

        eventListUseCase.eventListStateFlow.map { state ->
            when(state) {
                is EventState.Success -> {
                    // The previous item's leagueId is passed as previousLeagueId; for index 0,
                    // getOrNull(-1) yields null, and for index 2 it is item 1's leagueId.
                    val eventList = state.eventList.mapIndexed { index, eventListData ->
                        val leagueId = state.eventList.getOrNull(index - 1)?.leagueId

                        // The onClick lambdas use setValue, which LiveData only allows on the main
                        // thread, so they rely on being invoked from the UI.
                        eventListData.mapToPresentation(
                            isTop = false,
                            previousLeagueId = leagueId,
                            screenName = screenName,
                            onClick = {
                                navigationLiveData.value =
                                    Navigation.NavToFullEvent(
                                        eventId = eventListData.id,
                                        isHideFab = true,
                                        broadcastLink = eventListData.broadcast?.link,
                                        isTop = eventListData.isTop,
                                        isLiveTop = eventListData.isLiveTop
                                    )
                            },
                            applicationLanguageData = applicationLanguageData,
                            oddFormat = appPrefs.oddsFormat.get()
                        )
                    }

                    val outrightData = state.outrightData

                    // A Success without outright data keeps null in the presentation state instead
                    // of an empty model.
                    val domainOutrightData = if (outrightData != null) {
                        makeOutrightPresentationModel(outrightData)
                    } else null
                    EventPresentationState.Success(eventList, domainOutrightData)
                }
                is EventState.Error -> EventPresentationState.Error
                is EventState.Loading -> EventPresentationState.Loading
            }
        }.onEach {
            // Switching to Main allows setValue, so each mapped state is delivered in order, where
            // postValue could drop intermediate values.
            withContext(Dispatchers.Main) {
                eventListLiveData.value = it
            }
        }.launchIn(viewModelScope)

        eventListUseCase.navigateToLoginFlow.onEach {
            if (it != null) {
                // Resetting the flow to null consumes the request so the dialog opens once; the
                // null this emits is skipped by the check above.
                eventListUseCase.navigateToLoginFlow.value = null
                navigationLiveData.postValue(
                    Navigation.NavToLoginDialog
                )
            }
        }.launchIn(viewModelScope)

        eventListUseCase.isCriticalError.onEach {
            if (it != null) {
                // The message goes to the base class's errorMessageFlow, then the list is forced
                // to Error so the screen leaves Loading.
                errorMessageFlow.emit(ErrorMessageResourceType.Message(it))
                eventListLiveData.postValue(EventPresentationState.Error)
            }
        }.launchIn(viewModelScope)

        eventListUseCase.isBetErrorFlow.onEach {
            if (it != null) {
                withContext(Dispatchers.Main) {
                    isBetErrorLiveData.value = it
                }
            }
        }.launchIn(viewModelScope)

        userBalanceAmountManager.balanceFlow.onEach {
            // Balance values are only shown while authenticated; otherwise null is posted so a
            // stale balance is cleared.
            if (userAlreadyLoggedInManager.isAuth()) {
                userBalanceLiveData.postValue(it.balance)
            } else {
                userBalanceLiveData.postValue(null)
            }
        }.launchIn(viewModelScope)
    }

    fun getDateFrom(date: Date?, utc: Int, preMatchMode: PreMatchMode?): Date? {
        // The use case takes preMatchMode first, so the arguments are reordered here.
        return eventListUseCase.getDateFrom(preMatchMode, date, utc)
    }

    fun getDateTo(preMatchMode: PreMatchMode?, dateWithUtc: Date?, nowWithUtc: Date?): Date? {
        return eventListUseCase.getDateTo(preMatchMode, dateWithUtc, nowWithUtc)
    }

    fun getEventList(
        mode: EventStatus,
        sportId: Long,
        leagueIds: LongArray?,
        strDateFrom: String?,
        strDateTo: String?
    ) {
        // With the network check failing, Error is posted and no request is started.
        if (!networkChangeReceiver.isNetworkNotDisabled) {
            eventListLiveData.postValue(EventPresentationState.Error)

            return
        }

        // Loading is posted before the request; Success or Error later replaces it via the
        // eventListStateFlow collector.
        eventListLiveData.postValue(EventPresentationState.Loading)

        viewModelScope.launch {
            eventListUseCase.getEventList(
                mode = mode,
                sportId = sportId,
                leagueIds = leagueIds,
                isReloadInit = false,
                strDateFrom = strDateFrom,
                strDateTo = strDateTo
            )
        }
    }

    override fun onCleared() {
        // The use case is released before the base cleanup cancels viewModelScope.
        eventListUseCase.onCleared()

        super.onCleared()
    }

    /**
     * Clicking the outright navigates to the full league, passing the league id as outrightId.
     */
    private fun makeOutrightPresentationModel(outrightData: OutrightDataDomainModel): OutrightData {
        return OutrightData(
            hasOutrights = outrightData.hasOutrights,
            leagueId = outrightData.leagueId,
            onOutrightClick = {
                navigationLiveData.value =
                    Navigation.NavToFullLeague(outrightId = outrightData.leagueId)
            }
        )
    }
}
