/*
 * Declares a use case that turns a ForecastActive response into an EventState used as the event
 * list's state.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastActive

interface LoadEventListFromForecastActiveUseCase : UseCase<ForecastActive, EventState>
