/*
 * Each UI state of the event list: a success state carrying events and optional outright data, a
 * loading state, or an error state.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

sealed class EventPresentationState {
    data class Success(
        val eventList: List<EventListPresentationData>,
        val outrightData: OutrightData? = null
    ) : EventPresentationState()

    object Loading : EventPresentationState()

    object Error : EventPresentationState()
}
