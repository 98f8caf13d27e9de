/*
 * Data holder for one full event, in which only groups and broadCastLink may be null.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

data class FullEventPresentationModel(
    val groups: List<String>?,
    val generalFields: GeneralFields,
    val isMarketSuspended: Boolean,
    val betsOneGroup: List<BetsOneGroup>,
    val broadCastLink: String?,
)
