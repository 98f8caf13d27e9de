/*
 * Persists a background stop timestamp in preferences and turns the elapsed time since then into a
 * state. Call setBackgroundStopTime when leaving, then getBackgroundTimeState on return.
 */
package com.fenlabex.bet20.architecture.features.home.domain

import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.GetBackgroundTimeState
import com.fenlabex.preferences.AppPrefs
import kotlin.math.abs

class BackgroundTimeManagerImpl(
    val appPrefs: AppPrefs,
    private val getBackgroundTimeState: GetBackgroundTimeState
): BackgroundTimeManager {

    override suspend fun getBackgroundTimeState(): BackgroundTimeState {
        val timeInBackground = appPrefs.pinTimeInBackground.get()

        // No stored stop time yields a zero difference
        val currentTime = if (timeInBackground != 0L) System.currentTimeMillis() else 0L

        // The elapsed milliseconds since the stored stop. For example, stored 1,000 and now 61,500
        // gives 60,500 ms, which maps to Continue.
        val timeInMilliseconds = abs(currentTime - timeInBackground)

        return getBackgroundTimeState.execute(timeInMilliseconds)
    }

    override suspend fun clearBackgroundStopTime() {
        // Zero is the "no stop time" marker that getBackgroundTimeState checks for.
        appPrefs.pinTimeInBackground.set(0L)
    }

    override suspend fun setBackgroundStopTime() {
        appPrefs.pinTimeInBackground.set(System.currentTimeMillis())
    }
}
