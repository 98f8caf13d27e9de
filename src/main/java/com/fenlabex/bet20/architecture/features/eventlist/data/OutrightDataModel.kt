/*
 * Holds the outright leagues returned by getOutrigts. The list may be null.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

data class OutrightDataModel (
    val leagues : List<OutrightLeagueDataModel>?
)
