/*
 * Carries a whole-number day count and a floating-point deposit amount.
 */
package com.fenlabex.network.model.response.forecast.forecastActive

data class Requirements(
    val days: Int,
    val deposit: Float
)
