/*
 * Values for the event action bar, such as titles, sport image, tab names, pre-match flag,
 * broadcast link and background, with streamEnded defaulting to 0.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

data class ActionBarPresentationModel(
    val titleTextView: String,
    val subtitleTextView: String,
    val sportImageView: String,
    val isBackImageViewVisible: Boolean,
    val isTypePreMatch: Boolean,
    val tabNames: List<Int>,
    val streamEnded: Int = 0,
    val linkBroadcast: String?,
    val isNeedStatsTab: Boolean,
    val eventTime: String,
    val backgroundUrl: String
)
