/*
 * Extracts the event list from a presentation state when that state is a success.
 */
package com.fenlabex.bet20.architecture.features.forecast.utils

import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventListPresentationData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState

fun EventPresentationState.tryToGetEventList(): List<EventListPresentationData>? {
    // Every other state yields null, so callers must handle a missing list.
    return if (this is EventPresentationState.Success) eventList else null
}
