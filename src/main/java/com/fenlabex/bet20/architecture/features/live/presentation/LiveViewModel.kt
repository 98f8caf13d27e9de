/*
 * Drives a live-events screen: it loads the live sport list, picks the first filtered sport, and
 * asks the injected event-list use case for that sport's online events. The use case's event
 * states are sampled, mapped to presentation items whose click posts a full-event navigation, and
 * posted to LiveData. Login requests, critical errors, bet errors and the user's balance are
 * forwarded from their flows into LiveData or the base error flow. All collectors start in init on
 * coroutineScope, and getSports runs there too, so sportId may change once the sports arrive;
 * onCleared releases the event-list use case before the base cleanup.
 */
package com.fenlabex.bet20.architecture.features.live.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.mapToPresentation
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import com.fenlabex.bet20.architecture.features.live.data.models.LiveSport
import com.fenlabex.bet20.architecture.features.live.domain.LiveUseCase
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LiveViewModel(
    private val liveUseCase: LiveUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    internal val appPrefs: AppPrefs
) : BaseArcViewModel() {

    val data by lazy { MutableLiveData<LiveSport>() }
    val eventListLiveData by lazy { MutableLiveData<EventPresentationState>() }
    val navigationLiveData by lazy { MutableLiveData<Navigation?>() }
    val isBetErrorLiveData by lazy{ MutableLiveData<WrapSameVal<Int>?>(null) }
    /**
     * Resolved through Koin with the parameter true; this view model ends its use in onCleared.
     */
    private val eventListUseCase: EventListUseCase by inject { parametersOf(true) }
    var screenName = ""
    /**
     * Starts at 1 and is set to -1 when an empty list arrives before the sports load, which
     * guarantees getSports sees a different id and requests events.
     */
    var sportId = 1L
    /**
     * Becomes true only after the sport list has been posted, and gates the empty-list loading
     * case below.
     */
    var isSportListIsLoaded = false
    val userBalanceLiveData by lazy { MutableLiveData<String?>() }
    var tabPosition = 0
    var selectedPosition: Int? = null

    init {
        // sample(200) forwards at most the latest state per 200 ms window, so rapid intermediate
        // states are dropped.
        eventListUseCase.eventListStateFlow
            .sample(200)
            .map { eventState ->
                when (eventState) {
                    is EventState.Error -> {
                        EventPresentationState.Error
                    }
                    EventState.Loading -> {
                        EventPresentationState.Loading
                    }
                    is EventState.Success -> {
                        val list = eventState.eventList.mapIndexed { index, data ->
                            val previousData = if (index > 0) eventState.eventList[index - 1] else null
                            data.mapToPresentation(
                                isTop = false,
                                previousData?.leagueId,
                                screenName,
                                {
                                    // The click lambda captures this item and builds the
                                    // navigation from its id, broadcast link and top flags, always
                                    // with isHideFab true.
                                    navigationLiveData.value =
                                        Navigation.NavToFullEvent(
                                            eventId = data.id,
                                            isHideFab = true, broadcastLink = data.broadcast?.link,
                                            isTop = data.isTop,
                                            isLiveTop = data.isLiveTop
                                        )
                                },
                                applicationLanguageData,
                                oddFormat = appPrefs.oddsFormat.get()
                            )
                        }
                        // Empty list before the sports arrive: keep loading with no sport selected
                        if (!isSportListIsLoaded && list.isEmpty()) {
                            // Example: sportId 1, sports not loaded, empty list; sportId becomes
                            // -1, so when the first sport id 1 arrives, getSports sees 1 != -1 and
                            // reloads.
                            sportId = -1L
                            EventPresentationState.Loading
                        } else {
                            EventPresentationState.Success(list, null)
                        }
                    }
                }
            }
            .onEach {
                // postValue can be called from any thread, since the dispatcher of coroutineScope
                // is not fixed here.
                eventListLiveData.postValue(it)
            }
            .launchIn(coroutineScope)

        eventListUseCase.navigateToLoginFlow
            .onEach {
                if (it != null) {
                    // Clearing the value consumes the request, so the next non-null value counts
                    // as a new request and the dialog is not opened twice.
                    eventListUseCase.navigateToLoginFlow.value = null
                    navigationLiveData.postValue(Navigation.NavToLoginDialog)
                }
            }
            .launchIn(coroutineScope)

        liveUseCase.criticalErrorFlow
            .onEach {
                if (it != null) {
                    errorMessageFlow.emit(ErrorMessageResourceType.Message(it))
                }
            }
            .launchIn(coroutineScope)

        // Launches asynchronously; the collectors set up after it are still registered before it
        // can emit.
        getSports()

        eventListUseCase.isCriticalError
            .onEach {
                if (it != null) {
                    errorMessageFlow.emit(ErrorMessageResourceType.Message(it))
                }
            }
            .launchIn(coroutineScope)

        eventListUseCase.isBetErrorFlow
            .onEach{
                if(it!=null) {
                    // Assigned on Main because value, unlike postValue, must be set on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        isBetErrorLiveData.value = it
                    }
                }
            }
            .launchIn(coroutineScope)

        userBalanceAmountManager.balanceFlow
            .onEach {
                // The balance is shown only for an authenticated user; otherwise null is posted so
                // the screen hides it.
                if(userAlreadyLoggedInManager.isAuth())
                    userBalanceLiveData.postValue(it.balance)
                else
                    userBalanceLiveData.postValue(null)
            }
            .launchIn(coroutineScope)
    }

    fun setIsActive(isActive: Boolean){
        eventListUseCase.setIsActive(isActive)
    }

    fun getSports(){
        coroutineScope.launch {
            val response = liveUseCase.getLiveSport()
            data.postValue(response)
            isSportListIsLoaded = true
            // Falls back to 1 when the filtered list is null or empty.
            val newSportId = response.filteredSportList?.firstOrNull()?.id ?: 1L
            // Events are reloaded only when the chosen sport differs, e.g. sportId 1 and first
            // sport 1 triggers no request.
            if (sportId != newSportId) {
                sportId = newSportId
                getEvent(mode = EventStatus.ONLINE, isReloadInit = true)
            }
        }
    }

    fun getEvent(mode: EventStatus, isReloadInit: Boolean = true){
        // When offline, Error is posted directly and the use case is not called.
        if(networkChangeReceiver.isNetworkNotDisabled){
            coroutineScope.launch {
                eventListUseCase.getEventList(
                    isTop = false,
                    mode = mode,
                    sportId = sportId,
                    isReloadInit = isReloadInit
                )
            }
        }else{
            eventListLiveData.postValue(EventPresentationState.Error)
        }
    }

    sealed class Navigation{
        object NavToLoginDialog : Navigation()
        data class NavToFullEvent(
            val eventId: Long,
            val isHideFab: Boolean,
            val broadcastLink: String? = null,
            val isTop: Boolean,
            val isLiveTop:Boolean
        ) : Navigation()
    }

    override fun onCleared() {
        // The use case is released before the base class clears its own state.
        eventListUseCase.onCleared()
        super.onCleared()
    }
}
