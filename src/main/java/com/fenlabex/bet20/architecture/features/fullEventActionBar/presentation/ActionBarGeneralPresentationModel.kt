/*
 * Data holder that bundles what the full-event action bar shows: date and time, bar and event
 * models, match time and several URL and id strings.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

import com.fenlabex.bet20.architecture.core.view.utils.DateAndTimeCombo

data class ActionBarGeneralPresentationModel(
    val dateTime: DateAndTimeCombo,
    val actionBarModel: ActionBarPresentationModel,
    val eventInfoModel: EventInfoPresentationModel,
    val statisticsUrl: String,
    val liveMatchTracker: String,
    val vendorEventId: String,
    val matchTime: String
)
