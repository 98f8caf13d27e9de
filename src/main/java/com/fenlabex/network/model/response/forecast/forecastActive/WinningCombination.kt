/*
 * Pairs an integer count with an integer prize, with no other behaviour.
 */
package com.fenlabex.network.model.response.forecast.forecastActive

data class WinningCombination(
    val count: Int,
    val prize: Int
)
