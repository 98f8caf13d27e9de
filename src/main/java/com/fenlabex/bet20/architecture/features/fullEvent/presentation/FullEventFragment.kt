package com.fenlabex.bet20.architecture.features.fullEvent.presentation

/**
 * Index of the live video tab in the fragment's tab list.
 */
private const val LIVE_VIDEO_TAB_INDEX =     1
