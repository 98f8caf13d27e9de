/*
 * Contract for recording when the app went to background and reporting whether that interval
 * requires the PIN screen.
 */
package com.fenlabex.bet20.architecture.features.home.domain

import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.BackgroundTimeState

interface BackgroundTimeManager {
    suspend fun getBackgroundTimeState(): BackgroundTimeState
    suspend fun clearBackgroundStopTime()
    suspend fun setBackgroundStopTime()
}
