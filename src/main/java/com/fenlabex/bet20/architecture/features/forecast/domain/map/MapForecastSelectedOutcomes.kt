/*
 * Turns selected forecast outcomes into a map from each event id, as text, to a code: outcome ids
 * 1 or 4 give 1, 3 or 5 give 2, and any other id gives 0.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain.map

import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastSelectedOutcome

private const val FORECAST_OUTCOME_INDEX_X = 0L
private const val FORECAST_OUTCOME_INDEX_2 = 2L

fun List<ForecastSelectedOutcome>.mapForecastSelectedOutcomes(): HashMap<String, Long> = associate {
    // If two outcomes share an event id, the later one in the list replaces the earlier.
    it.eventId.toString() to when (it.outcomeId) {
        1L, 4L -> 1L
        3L, 5L -> FORECAST_OUTCOME_INDEX_2
        else -> FORECAST_OUTCOME_INDEX_X
    }
} as HashMap<String, Long>
