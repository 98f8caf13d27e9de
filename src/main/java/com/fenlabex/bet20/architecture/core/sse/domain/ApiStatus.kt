/*
 * Holds three integer flags from the feed; isEnabled is true only when all three equal 1.
 */
package com.fenlabex.bet20.architecture.core.sse.domain

data class ApiStatus(
    val feedIsUp: Int = 0,
    val liveBetsEnabled: Int = 0,
    val liveOddsEnabled: Int = 0
) {
    val isEnabled: Boolean get() = liveBetsEnabled == 1 && liveOddsEnabled == 1 && feedIsUp == 1
}
