/*
 * Pairs each of two ban kinds with its numeric API error code.
 */
package com.fenlabex.preferences.data

enum class ForecastBanType(val apiErrorCode: Int) {
    BANNED_COOLING_OFF(82),
    BANNED_SUSPENDED(81)
}
