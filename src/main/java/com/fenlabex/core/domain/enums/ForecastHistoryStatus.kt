/*
 * Translates status strings into ForecastHistoryStatus through fromValue, which falls back to
 * UNKNOWN, or statusMap, keyed by each constant's string.
 */
package com.fenlabex.core.domain.enums

enum class ForecastHistoryStatus(val status: String) {
    PENDING("pending"),
    CALCULATING("calculation"),
    WON("win"),
    LOST("lost"),
    UNKNOWN(""),
    ;

    companion object {
        /**
         * Exact, case-sensitive match: "Win" returns UNKNOWN.
         */
        fun fromValue(status: String): ForecastHistoryStatus {
            return when (status) {
                PENDING.status -> PENDING
                CALCULATING.status -> CALCULATING
                WON.status -> WON
                LOST.status -> LOST
                else -> UNKNOWN
            }
        }
    }

    /**
     * Unlike fromValue, unlisted keys give null.
     */
    object statusMap : Map<String, ForecastHistoryStatus> by ForecastHistoryStatus.values()
        .associateBy({ it.status })
}
