/*
 * Input for a live banner: a title string resource id, an event count and sport ids.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

data class EventBannerData(
    val title: Int,
    val eventsCount: Int,
    val sports: List<Long>,
)
