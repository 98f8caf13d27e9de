/*
 * Flow that maps EventState values to EventPresentationState by wrapping each downstream collector
 * in EventListFlowSubscribeMapCollector. Each collect call starts a separate collection of the
 * source, and all of them share the same view model.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventListFlowSubscribeMapFlow(
    private val source: Flow<EventState>,
    private val model: LobbyViewModel,
) : Flow<EventPresentationState?> {
    override suspend fun collect(collector: FlowCollector<EventPresentationState?>) {
        source.collect(EventListFlowSubscribeMapCollector(model, collector))
    }
}
