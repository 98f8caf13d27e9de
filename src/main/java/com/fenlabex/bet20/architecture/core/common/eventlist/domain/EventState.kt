/*
 * Models three load states; only Success carries data, with outright info optional.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.domain

sealed class EventState {
    data class Success(
        val eventList: List<EventListDomainData>,
        val outrightData: OutrightDataDomainModel? = null
    ) : EventState()
    object Loading : EventState()
    object Error : EventState()
}
