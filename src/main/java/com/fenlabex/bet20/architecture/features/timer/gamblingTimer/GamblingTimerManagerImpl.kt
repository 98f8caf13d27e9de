/*
 * Counts elapsed seconds in a coroutine and calls an optional action each time the count reaches a
 * whole hour. The count is kept in timeTimer and survives cancellation. startTimer therefore
 * resumes from it unless resetTimer has set it to zero first.
 */
package com.fenlabex.bet20.architecture.features.timer.gamblingTimer

import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.collections.asSequence

class GamblingTimerManagerImpl : GamblingTimerManager {

    companion object {
        private const val HOUR = 3600
    }

    private var timeTimer: Int = 0;


    private val coroutineScope = RootCoroutineScope(javaClass.simpleName, null) { }
    private var timerJob: Job? = null

    // Counts seconds from the current value and fires the action on every full hour.
    override suspend fun startTimer(action: (() -> Unit)?) {
        // Cancelling first keeps two jobs from writing the count at the same time.
        timerJob?.cancel()
        timerJob = coroutineScope.launch {
            (timeTimer..Int.MAX_VALUE)
                .asSequence()
                .asFlow()
                .onEach { delay(1000) }
                .collect { second ->
                    timeTimer = second
                    // Zero is skipped so that a fresh start does not fire at once, while 3600 and
                    // 7200 do fire.
                    if (second % HOUR == 0 && second != 0) {
                        action?.invoke()
                    }
                }
        }
    }

    override suspend fun resetTimer() {
        timeTimer = 0
        timerJob?.cancel()
    }


    override suspend fun cancelTimer() {
        timerJob?.cancel()
    }
}
