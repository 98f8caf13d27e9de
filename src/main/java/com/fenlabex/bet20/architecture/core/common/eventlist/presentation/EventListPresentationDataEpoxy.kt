/*
 * Bundles presentation rows with an error-display flag that defaults to false.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

data class EventListPresentationDataEpoxy(val list: List<EventListPresentationData>, val isErrorShow: Boolean = false)
