/*
 * Format string for zero-padded, two-digit hours, minutes and seconds.
 */
@file:JvmName("TimerFlowKt")

package com.fenlabex.bet20.architecture.features.lobby.presentation.utils

internal const val TIMER_TEXT_FORMAT = "%02d:%02d:%02d"
