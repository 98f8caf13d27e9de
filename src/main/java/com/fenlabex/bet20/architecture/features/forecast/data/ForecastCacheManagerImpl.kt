/*
 * Keeps the forecast screen state in one MutableStateFlow that starts as Loading and is set to
 * null on clear, while collectors see it through filterNotNull. Results arrive through
 * emitForecastPresentationModel. The two update methods read the current value, act only when it
 * is a Success, and write back a copy with either the picked outcomes or the event list replaced.
 * The getters use the same Success check.
 */
package com.fenlabex.bet20.architecture.features.forecast.data

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.mapToPresentation
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastOutcomesData
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastSelectedOutcome
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.enums.OddsFormatType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ForecastCacheManagerImpl : ForecastCacheManager {

    /**
     * Nullable so that clearForecastCache can empty the cache without inventing a status; as a
     * StateFlow it holds only the latest value and does not re-deliver an equal one.
     */
    private val _forecastPresentationFlow = MutableStateFlow<OperationStatus<ForecastPresentationModel>?>(OperationStatus.Loading)

    override fun getForecastPresentationFlow(): Flow<OperationStatus<ForecastPresentationModel>> {
        // Null is filtered out, so a clear is never delivered and collectors keep the last
        // non-null status until a new one is emitted.
        return _forecastPresentationFlow.filterNotNull()
    }

    override fun updateSelectedForecastOutcomes(
        forecastSelectedOutcome: ForecastSelectedOutcome,
        isSelected: Boolean,
        eventListDomainList: List<EventListDomainData>,
        eventId: Long,
    ) {
        // Any status other than Success, including null after a clear, makes this null and the
        // whole method a no-op.
        val currentPresentationModel: OperationStatus.Success<ForecastPresentationModel>? = _forecastPresentationFlow.value as? OperationStatus.Success
        val currentSelectedOutcomes = currentPresentationModel?.data?.forecastOutcomesData?.forecastSelectedOutcomeList?.toMutableList()
        val currentSelectedOutcomeData: ForecastSelectedOutcome? = currentSelectedOutcomes?.firstOrNull { it.eventId == eventId }
        // With no pick for this event yet, the new one is added whatever isSelected says. With a
        // pick, the old one is removed and the new one is added back only when isSelected is
        // false, so true acts as a deselect. Example: given [A for event 5], a call for event 5
        // with true gives [], and with false gives [new pick].
        if (currentSelectedOutcomeData == null) {
            currentSelectedOutcomes?.add(forecastSelectedOutcome)
        } else {
            currentSelectedOutcomes?.remove(currentSelectedOutcomeData)
            if (isSelected.not()) {
                currentSelectedOutcomes?.add(forecastSelectedOutcome)
            }
        }
        currentPresentationModel?.let {
            _forecastPresentationFlow.value = it.copy(
                data = it.data.copy(
                    forecastOutcomesData = it.data.forecastOutcomesData?.copy(
                        forecastSelectedOutcomeList = currentSelectedOutcomes.orEmpty()
                    )
                )
            )
        }
    }

    override fun clearForecastCache() {
        _forecastPresentationFlow.value = null
    }

    override fun getForecastPresentationModel(): ForecastPresentationModel? {
        val currentPresentationModel: OperationStatus.Success<ForecastPresentationModel>? = _forecastPresentationFlow.value as? OperationStatus.Success
        return currentPresentationModel?.data
    }

    override fun getForecastOutcomesData(): ForecastOutcomesData? {
        return getForecastPresentationModel()?.forecastOutcomesData
    }

    /**
     * MutableStateFlow.emit does not actually suspend; it sets the value just as the other writers
     * here do.
     */
    override suspend fun emitForecastPresentationModel(operationStatus: OperationStatus<ForecastPresentationModel>) {
        _forecastPresentationFlow.emit(operationStatus)
    }

    override fun updateForecastAfterOutcomeClick(
        eventListDomain: EventListDomainData?,
        outcome: EventListDomainData.Outcome,
        appLanguageManager: AppLanguageManager,
        oddsFormatType: OddsFormatType,
        eventDomainState: EventState.Success
    ) {
        val currentPresentationModel: OperationStatus.Success<ForecastPresentationModel>? = _forecastPresentationFlow.value as? OperationStatus.Success
        // Both the clicked event's new data and a successful cached model are needed; otherwise
        // nothing changes.
        if (eventListDomain != null && currentPresentationModel != null) {
            // Every event is remapped, not only the clicked one. previousLeagueId comes from the
            // preceding entry of eventDomainState.eventList, or null for the first entry.
            var updatedList = eventDomainState.eventList
                .map { currentEventDomain ->
                    val index = eventDomainState.eventList.indexOf(currentEventDomain)
                    // The clicked event is mapped from the updated domain data
                    if (outcome.eventId == currentEventDomain.id) {
                        eventListDomain.mapToPresentation(
                            isTop = true,
                            previousLeagueId = (if (index > 0) eventDomainState.eventList[index - 1].leagueId else null),
                            screenName = "",
                            applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously(),
                            isOnlyForecastItems = true,
                            oddFormat = oddsFormatType
                        )
                    } else currentEventDomain.mapToPresentation(
                        isTop = true,
                        previousLeagueId = (if (index > 0) eventDomainState.eventList[index - 1].leagueId else null),
                        screenName = "",
                        applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously(),
                        isOnlyForecastItems = true,
                        oddFormat = oddsFormatType
                    )
                }
            // Only the event list is replaced, and outrightData is reset to null; the picked
            // outcomes and the rest of the model are kept.
            _forecastPresentationFlow.value = currentPresentationModel.copy(
                data = currentPresentationModel.data.copy(
                    eventPresentationState = EventPresentationState.Success(
                        eventList = updatedList,
                        outrightData = null
                    )
                )
            )
        }
    }

}
