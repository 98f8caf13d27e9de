/*
 * Contract for a second-counting timer that can be started, reset and cancelled.
 */
package com.fenlabex.bet20.architecture.features.timer.gamblingTimer

interface GamblingTimerManager {
    suspend fun startTimer(action: (() -> Unit)? = null)
    suspend fun resetTimer()
    suspend fun cancelTimer()
}
