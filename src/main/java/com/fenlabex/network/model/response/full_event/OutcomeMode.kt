/*
 * Two outcome modes with no data or behaviour of their own.
 */
package com.fenlabex.network.model.response.full_event

enum class OutcomeMode {
    EVENT_LIST, FORECAST
}
