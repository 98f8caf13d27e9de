/*
 * Contract for loading event lists. getEvents takes a request, a socket flag and an outcome-click
 * callback, and results come back through lastEventData and updateEventFlow.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState

import kotlinx.coroutines.flow.Flow

interface EventsRepository {
    fun close()
    val lastEventData: EventData?

    suspend fun getEvents(
        requestData: EventListRequestData,
        withSocket: Boolean = true,
        outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit
    )

    suspend fun processEventListWithCache(outcomeClick: (EventListDomainData.Outcome, Boolean) -> Unit)

    /**
     * Its element type is nullable, so collectors must handle null states.
     */
    val updateEventFlow: Flow<EventState?>
}
