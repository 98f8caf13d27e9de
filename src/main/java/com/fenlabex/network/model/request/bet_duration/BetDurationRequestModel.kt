/*
 * Pairs a measured value with its labels, under a metric name defaulting to bet_duration_ms.
 */
package com.fenlabex.network.model.request.bet_duration

data class BetDurationRequestModel(
    val metric: String = "bet_duration_ms",
    val value: Long,
    val labels: BetDurationLabels
)
