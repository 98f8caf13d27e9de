/*
 * Pairs an event list with a flag marking a fast reload.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.domain

data class EventListWrapper(
    val eventList: List<EventListDomainData>,
    val isFastReload: Boolean,
)
