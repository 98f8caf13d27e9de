/*
 * Collector that turns each upstream EventState into an EventPresentationState and forwards it
 * downstream. On every emission it reads the view model's current tab, screen name, odds format
 * and language. Success lists are mapped item by item, and each item gets a click callback that
 * opens its full event. Loading and Error map directly to their presentation counterparts.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.mapToPresentation

import kotlinx.coroutines.flow.FlowCollector

class EventListFlowSubscribeMapCollector(
    private val model: LobbyViewModel,
    private val downstream: FlowCollector<EventPresentationState?>
): FlowCollector<EventState> {
    override suspend fun emit(value: EventState) {
        // Tab index 2 emits no event list state
        val state = when (model.tabLayoutSelected) {
            // The tab is read when a value arrives, so switching tabs only takes effect on the
            // next upstream emission.
            2 -> null
            else -> when (value) {
                is EventState.Success -> value.eventList.mapIndexed { index, it ->
                    val prevLeagueId: Long? = if (index > 0) value.eventList[index - 1].leagueId else null

                    it.mapToPresentation(
                        screenName = model.screenName,
                        oddFormat = model.appPrefs.oddsFormat.get(),
                        isTop = true,
                        previousLeagueId = prevLeagueId,
                        onClick = EventListFlowSubscribeNavToFullEvent(model, it),
                        applicationLanguageData = model.applicationLanguageData,
                    )
                }.let { EventPresentationState.Success(eventList = it, outrightData = null) }
                EventState.Loading -> EventPresentationState.Loading
                EventState.Error -> EventPresentationState.Error
            }
        }
        // Null is forwarded downstream too, so collectors must accept a missing state.
        downstream.emit(state)
    }
}
