/*
 * Declares a use case that takes a ForecastActiveLoadingState and returns Unit instead of a
 * result.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastActiveLoadingState
import com.fenlabex.core.domain.UseCase

interface LoadForecastActiveUseCase : UseCase<ForecastActiveLoadingState, Unit>
