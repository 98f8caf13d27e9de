package com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments

/**
 * Key string for the top-events tab visibility flag; every writer and reader of this flag must use
 * this exact value.
 */
const val IS_TOP_EVENTS_TAB_VISIBILITY = "is_top_events_tab_visibility"
