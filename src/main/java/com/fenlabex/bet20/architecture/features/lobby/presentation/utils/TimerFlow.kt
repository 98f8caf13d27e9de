/*
 * Counts seconds upward from a start value, formats each count as hours, minutes and seconds, and
 * hands both forms to a callback.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

object TimerFlow {

    /**
     * Suspends until cancelled or the range ends; each value waits period milliseconds first, so
     * even the first callback arrives after one delay.
     */
    suspend fun getTimer(
        period: Long = 1000,
        startTime: Int = 0,
        timeCallback: (String, Int) -> Unit
    ) = (startTime..Int.MAX_VALUE)
        .asSequence()
        .asFlow()
        .map { TimerData(it, makeTimeFormatString(it)) }
        .onEach { delay(period) }
        .collect { timeCallback(it.timeFormatText, it.seconds) }

    private fun makeTimeFormatString(time: Int): String {
        // Hours never wrap at 24: 90061 seconds gives 25:01:01.
        val hr: Int = time / 3600
        val min: Int = time / 60 % 60
        val sec: Int = time % 60

        return String.format(TIMER_TEXT_FORMAT, hr, min, sec)
    }
}
