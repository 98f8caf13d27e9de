/*
 * Connects a search screen to the event-list use case and exposes the results as LiveData. In
 * init, four flows from the use case are collected in coroutineScope: critical errors, bet errors,
 * event-list states and login requests. Event-list states become presentation states only after
 * getEventList has set isLoading. Clicking a mapped event posts a navigation to the full event
 * screen.
 */
package com.fenlabex.bet20.architecture.features.search.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.mapToPresentation
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.preferences.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SearchViewModel(private val appPrefs: AppPrefs) : BaseArcViewModel() {

    sealed class Navigation {
        data class NavToFullEvent(
            val eventId: Long,
            val isHideFab: Boolean,
            val broadcastLink: String? = null,
            val isTop: Boolean,
            val isLiveTop: Boolean,
        ) : Navigation()

        object NavToLoginDialog : Navigation()
    }

    /**
     * Gates the mapping of event-list states; it is false until getEventList runs, and nothing in
     * this class sets it back to false.
     */
    var isLoading = false
    /**
     * Resolved by Koin on first access, passing true as a parameter to the use case definition.
     */
    private val eventListUseCase: EventListUseCase by inject { parametersOf(true) }

    val eventListLiveData: MutableLiveData<EventPresentationState?> by lazy { MutableLiveData() }

    var isTop = true

    val navigationLiveData by lazy { MutableLiveData<Navigation>() }

    val isBetErrorLiveData by lazy { MutableLiveData<WrapSameVal<Int>?>(null) }

    var screenName = ""

    init {
        eventListUseCase.isCriticalError.onEach {
            // Null values from the use case are skipped, so only real messages reach
            // errorMessageFlow.
            it?.let { errorMessageFlow.emit(ErrorMessageResourceType.Message(it)) }
        }.launchIn(coroutineScope)

        eventListUseCase.isBetErrorFlow.onEach {
            if (it != null)
                // Switches to the main thread because LiveData.value may only be set there.
                withContext(Dispatchers.Main) { isBetErrorLiveData.value = it }
        }.launchIn(coroutineScope)

        // States are only mapped once a search has been started
        eventListUseCase.eventListStateFlow.sample(200).map {
            // sample(200) passes at most the latest state in each 200 ms window, and every state
            // before the first search maps to null.
            if (isLoading) when (it) {
                is EventState.Success -> {
                    // Each item receives the previous event's leagueId; the first gets null. For
                    // example, index 2 gets the leagueId of the event at index 1.
                    EventPresentationState.Success(eventList = it.eventList.mapIndexed { index, data ->
                        data.mapToPresentation(
                            isTop,
                            if (index > 0) it.eventList[index - 1].leagueId else null,
                            screenName,
                            {
                                // This uses setValue rather than postValue, so the click callback
                                // must run on the main thread.
                                navigationLiveData.value = Navigation.NavToFullEvent(
                                    eventId = data.id,
                                    isHideFab = true,
                                    broadcastLink = data.broadcast?.link,
                                    isTop = data.isTop,
                                    isLiveTop = data.isLiveTop,
                                )
                            },
                            applicationLanguageData,
                            oddFormat = appPrefs.oddsFormat.get(),
                        )
                    })
                }
                is EventState.Loading -> {
                    EventPresentationState.Loading
                }
                is EventState.Error -> {
                    EventPresentationState.Error
                }
            } else null
        }.onEach {
            // Null results from the gate above are dropped rather than posted.
            it?.let {
                eventListLiveData.postValue(it)
            }
        }.launchIn(coroutineScope)

        eventListUseCase.navigateToLoginFlow.onEach {
            if (it != null) {
                // The request is reset before the dialog is posted so it is handled once; the null
                // emitted by this reset fails the check above.
                eventListUseCase.navigateToLoginFlow.value = null
                navigationLiveData.postValue(Navigation.NavToLoginDialog)
            }
        }.launchIn(coroutineScope)
    }

    fun setIsActive(isActive: Boolean) {
        eventListUseCase.setIsActive(isActive)
    }

    fun getEventList(searchString: String) {
        // Posts Loading at once, so the screen does not wait for the sampled flow.
        eventListLiveData.postValue(EventPresentationState.Loading)
        isLoading = true
        coroutineScope.launch {
            eventListUseCase.getEventList(
                mode = EventStatus.LINE_ONLINE,
                searchString = searchString,
            )
        }
    }

    override fun onCleared() {
        // The use case is cleared before the base class runs its own cleanup.
        eventListUseCase.onCleared()
        super.onCleared()
    }

}
