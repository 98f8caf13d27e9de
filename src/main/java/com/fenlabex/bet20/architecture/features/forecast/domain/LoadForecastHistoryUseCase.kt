/*
 * Declares a use case that takes no input and returns an OperationStatus holding a list of
 * forecast history domain models.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface LoadForecastHistoryUseCase : UseCase<Unit, OperationStatus<out List<ForecastHistoryDomainModel>>>
