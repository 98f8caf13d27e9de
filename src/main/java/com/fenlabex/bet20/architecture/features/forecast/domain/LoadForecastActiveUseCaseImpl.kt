/*
 * Fetches the active forecast, builds a presentation state from it and publishes that state
 * through ForecastCacheManager instead of returning it. On success it takes the event list state,
 * the stored odds format, the current app language and the cached selected outcomes, and passes
 * them all into the presentation mapper. On error it publishes only the message. Callers must
 * watch the cache manager's emissions to learn the result of execute.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.domain.map.mapForecastActiveToPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastActiveLoadingState
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs

class LoadForecastActiveUseCaseImpl(
    private val forecastRepository: ForecastRepository,
    private val loadEventListFromForecastActiveUseCase: LoadEventListFromForecastActiveUseCase,
    private val appLanguageManager: AppLanguageManager,
    private val appPrefs: AppPrefs,
    private val forecastCacheManager: ForecastCacheManager,
) : LoadForecastActiveUseCase {
    override suspend fun execute(input: ForecastActiveLoadingState) {
        when (val result = forecastRepository.getForecastActive()) {
            is ApiResult.Success -> {
                val model = result.value

                // When forecastInfo is null the event-list use case is skipped, and the list
                // counts as a successful empty one so that the mapper still gets a valid state.
                val eventListState = if (model.forecastInfo == null) {
                    EventState.Success(emptyList())
                } else {
                    loadEventListFromForecastActiveUseCase.execute(model)
                }

                val oddsFormat = appPrefs.oddsFormat.get()
                val appLanguage = appLanguageManager.getCurrentAppLanguageSynchronously()
                // If nothing is cached, or the cached data has no list, the selection becomes an
                // empty list rather than null.
                val selectedOutcomes = forecastCacheManager.getForecastOutcomesData()
                    ?.forecastSelectedOutcomeList
                    .orEmpty()

                val state = model.mapForecastActiveToPresentationModel(
                    eventListState, oddsFormat, appLanguage, input, selectedOutcomes
                )

                forecastCacheManager.emitForecastPresentationModel(
                    OperationStatus.Success(state)
                )
            }
            is ApiResult.Error -> {
                // Failures go to the same emission as successes, so observers handle both from one
                // place.
                forecastCacheManager.emitForecastPresentationModel(
                    OperationStatus.Error(result.message)
                )
            }
        }
    }
}
