/*
 * Click callback for one event row that navigates to its full event screen. It passes the event's
 * id, broadcast link and top flags, with isHideFab fixed to true.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData

internal class EventListFlowSubscribeNavToFullEvent(
    private val model: LobbyViewModel,
    private val item: EventListDomainData,
) : () -> Unit {
    override fun invoke() = navToFullEvent()

    private fun navToFullEvent() {
        model.navigationLiveData.value = LobbyViewModel.Navigation.NavToFullEvent(
            eventId = item.id,
            isHideFab = true,
            broadcastLink = item.broadcast?.link,
            isTop = item.isTop,
            isLiveTop = item.isLiveTop,
        )
    }
}
