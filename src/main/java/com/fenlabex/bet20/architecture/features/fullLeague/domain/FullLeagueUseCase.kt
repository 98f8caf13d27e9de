/*
 * Loads a league's outright, keeps it in outrightFlow, and patches odds from live market updates.
 * getOutright asks the repository in the current app language and maps a success into state,
 * merging it with any earlier Success model. Errors only set errorMessage. updateOdds changes
 * state only when it already holds Success for the same outright and event type, so getOutright
 * must have succeeded first.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.domain

import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullLeague.data.FullLeagueRepository
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.network.retrofit.ApiResult

import timber.log.Timber

import kotlinx.coroutines.flow.MutableStateFlow

class FullLeagueUseCase(
    private val fullLeagueRepository: FullLeagueRepository,
    private val resourceProvider: ResourceProvider,
    private val appLanguageManager: AppLanguageManager,
    private val marketUseCase: MarketUseCase,
    private val appTranslationsManager: AppTranslationsManager,
) {
    private val coroutineScope = RootCoroutineScope(FullLeagueUseCase::class.java.simpleName, null) {
        Timber
            .tag("CoroutineScopeException")
            .i(it, it.stackTraceToString())
    }

    /**
     * Holds the last request error text. It is null until an error arrives and is not cleared by a
     * later success.
     */
    val errorMessage = MutableStateFlow<String?>(null)
    /**
     * Starts at Default and is replaced by getOutright and updateOdds.
     */
    val outrightFlow = MutableStateFlow<OutrightDomainState>(OutrightDomainState.Default)

    suspend fun getOutright(leagueId: Long) {
        val response = fullLeagueRepository.getOutright(
            leagueId = leagueId,
            lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang
        )

        when(response) {

            is ApiResult.Success -> {
                // When the current state is Success, its model is passed as oldFullLeague so the
                // mapper can build on it. Any other state is mapped from scratch.
                val model = outrightFlow.value.let { nullableState ->
                    if (nullableState !is OutrightDomainState.Success) {
                        OutrightDomainState.Success(
                            response.value.mapToDomain(
                                oldFullLeague = null,
                                leagueId = leagueId,
                                resourceProvider = resourceProvider,
                                applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously(),
                                marketDescriptionMap = marketUseCase.marketDescriptionMapFlow.value,
                                appTranslationsManager = appTranslationsManager,
                            )
                        )
                    } else {
                        OutrightDomainState.Success(
                            response.value.mapToDomain(
                                oldFullLeague = nullableState.fullLeagueDomainModel,
                                leagueId = leagueId,
                                resourceProvider = resourceProvider,
                                applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously(),
                                marketDescriptionMap = marketUseCase.marketDescriptionMapFlow.value,
                                appTranslationsManager = appTranslationsManager,
                            )
                        )
                    }
                }

                // A Success whose model is null is published as NoDataForEventFound, so this path
                // never publishes Success with a null model.
                outrightFlow.value = if (model.fullLeagueDomainModel == null) {
                    OutrightDomainState.NoDataForEventFound
                } else {
                    OutrightDomainState.Success(model.fullLeagueDomainModel)
                }
            }

            is ApiResult.Error -> errorMessage.value = response.message
        }
    }

    /**
     * Example: the state holds outrightId 5 and eventType 1. A call with 5 and 2 returns without
     * change, while a call with 5 and 1 replaces the state with the updated model.
     */
    fun updateOdds(outrightId: Long, sseMarkets: List<FullEventMarket>, eventType : Int) {
        val currentOutrightState = outrightFlow.value.let { state ->
            if (state is OutrightDomainState.Success) {
                if (state.fullLeagueDomainModel?.leagueStaticData?.outrightId == outrightId &&
                    state.fullLeagueDomainModel?.leagueStaticData?.eventType == eventType)
                    state
                else null
            }
            else null
        } ?: return
        // The result of the model's updateOdds with the live markets becomes the new Success
        // state.
        outrightFlow.value = OutrightDomainState.Success(
            currentOutrightState.fullLeagueDomainModel?.updateOdds(
                sseMarkets = sseMarkets
            )
        )
    }
}
