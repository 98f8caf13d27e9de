/*
 * Declares a use case that takes a nullable ForecastPresentationModel and reports the result as an
 * OperationStatus with no value.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface MakeForecastUseCase : UseCase<ForecastPresentationModel?, OperationStatus<Unit>>
