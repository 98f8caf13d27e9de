/*
 * Fetches forecast history from the repository and converts the ApiResult into an OperationStatus,
 * mapping successful data to domain models.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.domain.map.mapToDomain
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.retrofit.ApiResult

class LoadForecastHistoryUseCaseImpl(
    private val forecastRepository: ForecastRepository,
) : LoadForecastHistoryUseCase {
    override suspend fun execute(input: Unit): OperationStatus<out List<ForecastHistoryDomainModel>> {
        // An error result carries only the repository's message and no partial list, and the
        // status is returned directly to the caller.
        return when (val result = forecastRepository.getForecastStory()) {
            is ApiResult.Success -> OperationStatus.Success(result.value.mapToDomain())
            is ApiResult.Error -> OperationStatus.Error(result.message)
        }
    }
}
