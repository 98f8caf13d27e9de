/*
 * Declares an event list loader: one suspend call taking filter arguments, plus two mutable state
 * flows that observers read.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.domain

import com.fenlabex.network.model.response.events.EventStatus
import kotlinx.coroutines.flow.MutableStateFlow

interface EventListInterface {

    /**
     * Declares no return value, so results reach callers only through the flows below; every
     * argument except mode has a default.
     */
    suspend fun getEventList(
        isTop: Boolean? = false,
        mode: EventStatus?,
        sportId: Long? = null,
        searchString: String? = null,
        leagueIds: LongArray? = null,
        isReloadInit: Boolean = false,
        isWithSorting: Boolean = true,
        strDateFrom: String? = null,
        strDateTo: String? = null
    )

    val eventListStateFlow: MutableStateFlow<EventState>

    val navigateToLoginFlow: MutableStateFlow<Unit?>
}
