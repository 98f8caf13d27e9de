/*
 * Acts as the per-collection adapter for SubsFlowMappedFlow. It takes each EventState from the
 * source flow, turns it into an EventPresentationState and passes it downstream. Success event
 * lists become presentation items linked to the view model's screen name, language data and odds
 * format. Error and Loading pass through as their presentation counterparts.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.mapToPresentation
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel.Navigation
import kotlinx.coroutines.flow.FlowCollector

// Maps EventState to EventPresentationState (Success/Error/Loading) for UI rendering
class SubsFlowEventCollector(
    private val collector: FlowCollector<EventPresentationState>,
    private val viewModel: SportExListViewModel
) : FlowCollector<EventState> {
    override suspend fun emit(value: EventState) {
        val mappedValue = when (value) {
            is EventState.Success -> {
                val presentationList = value.eventList.mapIndexed { index, event ->
                    val previousLeagueId = if (index > 0) value.eventList[index - 1].leagueId else null

                    event.mapToPresentation(
                        isTop = false,
                        previousLeagueId = previousLeagueId,
                        screenName = viewModel.screenName,
                        onClick = {
                            viewModel.navigationLiveData.value = Navigation.NavToFullEvent(
                                event.id,
                                true,
                                event.broadcast?.link,
                                event.isTop,
                                event.isLiveTop
                            )
                        },
                        applicationLanguageData = viewModel.applicationLanguageData,
                        oddFormat = viewModel.appPrefs.oddsFormat.get()
                    )
                }.sortedBy { it.isTop }

                EventPresentationState.Success(eventList = presentationList, null)
            }

            is EventState.Error -> EventPresentationState.Error
            is EventState.Loading -> EventPresentationState.Loading
        }
        // Exactly one presentation state is sent downstream for each EventState received.
        collector.emit(mappedValue)
    }
}
