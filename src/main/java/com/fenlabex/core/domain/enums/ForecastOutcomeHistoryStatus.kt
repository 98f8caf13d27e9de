/*
 * Maps forecast outcome status strings to enum constants, and any string that matches no known
 * status resolves to UNKNOWN.
 */
package com.fenlabex.core.domain.enums

enum class ForecastOutcomeHistoryStatus(val status: String) {
    PENDING("pending"), WON("win"), LOST("lose"), UNKNOWN("");

    companion object {
        /**
         * The declared return type is Enum<*>, so callers must cast to read status.
         */
        fun fromValue(status: String): Enum<*> = when (status) {
            PENDING.status -> PENDING
            WON.status -> WON
            LOST.status -> LOST
            else -> UNKNOWN
        }
    }

    object statusMap : Map<String, ForecastOutcomeHistoryStatus> by
    values().associateBy(ForecastOutcomeHistoryStatus::status)
}
