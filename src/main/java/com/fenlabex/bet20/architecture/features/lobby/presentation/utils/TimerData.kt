/*
 * Pairs a seconds count with its hh:mm:ss text for timer callbacks.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.utils

internal class TimerData(
    val seconds: Int,
    val timeFormatText: String
)
