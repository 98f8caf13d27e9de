/*
 * Sends the user's chosen forecast outcomes to the repository and turns the reply into an
 * operation status. On success it rebuilds the whole presentation model from the returned active
 * forecast and emits it through the cache manager, so screens watching the cache get the new
 * state. The caller itself only receives Unit. Both the event state and the selected outcomes are
 * read while the model is built: the events come from the use case that loads them for the
 * response, and the outcomes come from the cache manager, not from the input.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.domain.map.mapForecastActiveToPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.domain.map.mapForecastSelectedOutcomes
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastActiveLoadingState
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.request.forecast.make_forecast.MakeForecastRequest
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs

class MakeForecastUseCaseImpl(
    private val forecastRepository: ForecastRepository,
    private val forecastCacheManager: ForecastCacheManager,
    private val loadEventListFromForecastActiveUseCase: LoadEventListFromForecastActiveUseCase,
    private val appPrefs: AppPrefs,
    private val appLanguageManager: AppLanguageManager,
) : MakeForecastUseCase {
    override suspend fun execute(input: ForecastPresentationModel?): OperationStatus<Unit> {
        // A null input, or any null link in its chain, sends a null forecast id or null outcomes
        // in the request; nothing is validated here.
        val response = forecastRepository.makeForecast(
            MakeForecastRequest(
                forecastId = input?.forecastActive?.forecastInfo?.id,
                outcomes = input?.forecastOutcomesData?.forecastSelectedOutcomeList?.mapForecastSelectedOutcomes()
            )
        )

        return when (response) {
            is ApiResult.Success -> {
                // The emit finishes before success is returned, so the cache already holds the new
                // model when the caller resumes. If the cache has no outcomes data, the model gets
                // an empty selection list.
                forecastCacheManager.emitForecastPresentationModel(
                    OperationStatus.Success(
                        data = response.value.mapForecastActiveToPresentationModel(
                            eventState = loadEventListFromForecastActiveUseCase.execute(response.value),
                            oddsFormatType = appPrefs.oddsFormat.get(),
                            applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously(),
                            forecastActiveLoadingState = ForecastActiveLoadingState.FROM_FORECAST,
                            forecastSelectedOutcomeList = forecastCacheManager.getForecastOutcomesData()?.forecastSelectedOutcomeList
                                ?: emptyList()
                        )
                    )
                )

                // This return leaves execute directly with Unit; the built model reaches consumers
                // only through the cache manager.
                return OperationStatus.Success(Unit)
            }

            is ApiResult.Error -> {
                // For a banned response the error message is the error's API code as text: the
                // app's ban code (4 or 2 for the server's 81 and 82) or the server's own code.
                when (response.type) {
                    // Non-banned errors pass the result's message through unchanged.
                    ApiResult.Error.Type.BANNED -> (OperationStatus.Error(
                        errorMessage = response.apiErrorCode.toString()
                    ))

                    else -> OperationStatus.Error(response.message)
                }
            }
        }
    }
}
