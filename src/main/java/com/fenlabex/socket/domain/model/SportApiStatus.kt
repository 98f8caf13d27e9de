/*
 * Combines three integer status flags into one enabled check.
 */
package com.fenlabex.socket.domain.model

data class SportApiStatus(
    val feedIsUp: Int = 0,
    val liveBetsEnabled: Int = 0,
    val liveOddsEnabled: Int = 0
) {
    /**
     * Any flag other than 1, such as the default 0, gives false.
     */
    val isEnabled: Boolean
        get() =
            (liveBetsEnabled == 1) && (liveOddsEnabled == 1) && (feedIsUp == 1)
}
