/*
 * Names the two places an active forecast load can start from.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain.models

enum class ForecastActiveLoadingState {
    FROM_LOBBY, FROM_FORECAST
}
