/*
 * Gathers forecast state into one immutable data class. Only forecastActive has no default, so
 * callers pass just the parts they have, and copy() replaces single fields while keeping the rest.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.models

import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastInfoDataDomain
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastActive

data class ForecastPresentationModel(
    val forecastActive: ForecastActive?,
    val eventPresentationState: EventPresentationState? = null,
    val forecastHistoryDomainModel: ForecastHistoryDomainModel? = null,
    val forecastInfoDataDomain: ForecastInfoDataDomain? = null,
    val notEnoughDeposit: String? = null,
    val forecastOutcomesData: ForecastOutcomesData? = null
)
