/*
 * Declares one in-memory holder for the forecast screen state: a stream of its load status,
 * synchronous reads of the current successful model, and edits to that model. Callers push fresh
 * results through emitForecastPresentationModel, react to user picks through the two update
 * methods, and wipe the state with clearForecastCache.
 */
package com.fenlabex.bet20.architecture.features.forecast.data

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastOutcomesData
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastSelectedOutcome
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.enums.OddsFormatType
import kotlinx.coroutines.flow.Flow

interface ForecastCacheManager {
    fun getForecastPresentationFlow(): Flow<OperationStatus<ForecastPresentationModel>>
    /**
     * Edits only the picked-outcome list of the cached model, matching entries by eventId.
     */
    fun updateSelectedForecastOutcomes(
        forecastSelectedOutcome: ForecastSelectedOutcome,
        isSelected: Boolean,
        eventListDomainList: List<EventListDomainData>,
        eventId: Long
    )
    fun clearForecastCache()
    /**
     * In the shown implementation, this returns null unless the cached status is a success.
     */
    fun getForecastPresentationModel(): ForecastPresentationModel?
    fun getForecastOutcomesData(): ForecastOutcomesData?
    suspend fun emitForecastPresentationModel(operationStatus: OperationStatus<ForecastPresentationModel>)
    fun updateForecastAfterOutcomeClick(
        eventListDomain: EventListDomainData?,
        outcome: EventListDomainData.Outcome,
        appLanguageManager: AppLanguageManager,
        oddsFormatType: OddsFormatType,
        eventDomainState: EventState.Success
    )
}
