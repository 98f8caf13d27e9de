/*
 * Wraps a flow of domain event states so that collectors receive presentation states instead. The
 * flow stays cold: each collect call starts a new collection of the source with its own
 * SubsFlowEventCollector.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Transforms EventState Flow into EventPresentationState Flow for UI consumption
class SubsFlowMappedFlow(
    private val source: Flow<EventState>,
    private val viewModel: SportExListViewModel
) : Flow<EventPresentationState> {
    override suspend fun collect(collector: FlowCollector<EventPresentationState>) {
        source.collect(SubsFlowEventCollector(collector, viewModel))
    }
}
