/*
 * Enumerates two outcome modes, EVENT_LIST and FORECAST, with no further data.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

enum class OutcomeMode {
    EVENT_LIST,
    FORECAST
}
