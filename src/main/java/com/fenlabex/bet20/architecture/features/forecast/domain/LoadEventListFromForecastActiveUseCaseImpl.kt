/*
 * Loads the events named by an active forecast, maps them to domain data and marks the outcomes
 * already cached as selected. execute takes the event ids from the forecast and builds a request
 * with a fixed set of relations and the current app language. On success, mapToDomain gets a click
 * callback. On each click, that callback rebuilds selection from ForecastCacheManager and then
 * sends the toggle through updateForecastCache back into that cache. The callback captures the
 * local forecastEventDomainState, so each click reads whatever list the previous click left there,
 * not the value execute returned.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.eventlist.data.EventData
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRequestData
import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import com.fenlabex.bet20.architecture.features.eventlist.domain.map.mapToDomain
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastSelectedOutcome
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.core.domain.enums.RelationTypes
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastActive
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastEvent
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastOutcomesWithEventId
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LoadEventListFromForecastActiveUseCaseImpl(
    private val eventListRepository: EventListRepository,
    private val appLanguageManager: AppLanguageManager,
    private val couponUseCase: CouponUseCase,
    private val marketUseCase: MarketUseCase,
    private val appTranslationsManager: AppTranslationsManager,
    private val resourceProvider: ResourceProvider,
    internal val forecastCacheManager: ForecastCacheManager,
    private val appPrefs: AppPrefs
) : LoadEventListFromForecastActiveUseCase, KoinComponent {
    /**
     * Resolved lazily through Koin with the parameter false. Only the current value of its
     * eventListStateFlow is read, in getEventListDomain, and only when that value is a Success.
     */
    private val eventListUseCase: EventListUseCase by inject {
        parametersOf(false)
    }

    override suspend fun execute(input: ForecastActive): EventState {
        // The safe calls mean a missing forecastInfo or event list gives a null list here, which
        // getEventIdList turns into an empty id list.
        val forecastEvents = input?.forecastInfo?.forecastEvents
        val eventListRequestData =
            createEventListRequestData(eventIdList = getEventIdList(forecastEvents))
        // Starts as an empty Success so the click callback always has a list to read, even before
        // the mapped list is assigned.
        var forecastEventDomainState: EventState.Success = EventState.Success(emptyList())
        val eventListState = eventListRepository.getEventList(eventListRequestData)
        // A repository error yields EventState.Error with no cached selection applied.
        return when (eventListState) {
            is ApiResult.Error -> EventState.Error
            is ApiResult.Success -> {
                forecastEventDomainState = EventState.Success(
                    getEventListDomain(
                        onUpdateCache = { outcome, isSelected ->
                            forecastEventDomainState = selectOldOutcomes(
                            eventList = forecastEventDomainState,
                            forecastSelectedOutcomeList = forecastCacheManager.getForecastOutcomesData()?.forecastSelectedOutcomeList
                            )
                            updateForecastCache(isSelected, forecastEventDomainState, outcome)
                        },
                        eventData = eventListState.value,
                        forecastPresentationModel = input
                    )
                )
                // The returned list has cached selections applied, but it is not stored back into
                // forecastEventDomainState, which keeps the unmarked mapped list until the first
                // click.
                selectOldOutcomes(
                    eventList = forecastEventDomainState,
                    forecastSelectedOutcomeList = forecastCacheManager.getForecastOutcomesData()?.forecastSelectedOutcomeList
                )
            }
        }
    }

    private fun createEventListRequestData(
        eventIdList: List<Long>?
    ): EventListRequestData {
        val include = listOf(
            RelationTypes.ODDS.value,
            RelationTypes.LEAGUE.value,
            RelationTypes.SPORT_CATEGORIES.value,
            RelationTypes.COMPETITORS.value,
            RelationTypes.SPORT.value,
            RelationTypes.TIPS.value,
            RelationTypes.ADDITIONAL_INFO.value,
        )

        // Read synchronously, so the request uses whatever language is current when execute runs.
        val localKey = appLanguageManager.getCurrentAppLanguageSynchronously().lang
        return EventListRequestData(
            relations = include,
            eventIdList = eventIdList,
            lang = localKey,
        )
    }

    /**
     * Pairs each forecast event id with its forecast outcomes for mapToDomain; a null event list
     * passes null through.
     */
    private fun createForecastOutcomesWithEventId(forecastEvents: List<ForecastEvent>?): List<ForecastOutcomesWithEventId>? {
        return forecastEvents?.map {
            ForecastOutcomesWithEventId(
                idEvent = it.id,
                outcomesList = it.outcomes
            )
        }
    }

    /**
     * If no event in the list has the outcome's eventId, find returns null and the result is null.
     * updateForecastCache still forwards that null.
     */
    private fun getUpdatedEventListDataDomain(
        isSelected: Boolean,
        eventList: EventState.Success,
        outcome: EventListDomainData.Outcome
    ): EventListDomainData? {
        var updatedEventListData: EventListDomainData?
        val eventListData = eventList.eventList.find { it.id == outcome.eventId }
        updatedEventListData =
            findOutcomeAndUpdateForecastOutcome(
                eventListData,
                outcome.marketId,
                outcome.id,
                isSelected
            ) {

                // Runs inside the outcome mapping, once for each outcome whose id matches in the
                // matching market, before the copy is made.
                updateForecastSelectedOutcomeCache(outcome, isSelected, eventList)

            }
        return updatedEventListData
    }

    private fun updateForecastSelectedOutcomeCache(
        outcome: EventListDomainData.Outcome,
        isSelected: Boolean,
        eventList: EventState.Success
    ) {
        val selectedOutcome =
            ForecastSelectedOutcome(eventId = outcome.eventId, outcomeId = outcome.id)
        // This only looks up the event by the same id, so eventId becomes outcome.eventId when the
        // event is in the list and 0 when it is not.
        val groupId = eventList.eventList.find { it.id == outcome.eventId }
        forecastCacheManager.updateSelectedForecastOutcomes(
            forecastSelectedOutcome = selectedOutcome,
            isSelected = isSelected,
            eventListDomainList = eventList.eventList,
            eventId = groupId?.id ?: 0
        )
    }

    /**
     * Sends the toggled event (possibly null), the full list and the odds format from preferences
     * to the cache manager in one call.
     */
    internal fun updateForecastCache(
        isSelected: Boolean,
        eventList: EventState.Success,
        outcome: EventListDomainData.Outcome
    ) {
        forecastCacheManager.updateForecastAfterOutcomeClick(
            eventListDomain = getUpdatedEventListDataDomain(isSelected, eventList, outcome),
            outcome = outcome,
            appLanguageManager = appLanguageManager,
            oddsFormatType = appPrefs.oddsFormat.get(),
            eventDomainState = eventList
        )
    }

    /**
     * Events with a null id are dropped rather than sent in the request.
     */
    private fun getEventIdList(forecastEvents: List<ForecastEvent>?) =
        forecastEvents?.mapNotNull { it.id } ?: emptyList()

    /**
     * An outcome ends up selected only when the cache holds an entry matching both its outcome id
     * and its event id. A null cache list clears every flag. For example, with the cache holding
     * (event 7, outcome 3), outcome 3 is marked under event 7 but not under event 8.
     */
    internal fun selectOldOutcomes(
        eventList: EventState.Success,
        forecastSelectedOutcomeList: List<ForecastSelectedOutcome>?
    ): EventState.Success {

        val updatedEventList = eventList.eventList.map { eventListDomainData ->
            val updatedMarketDomainData =
                eventListDomainData.markets.map { marketDomainData ->
                    val updatedOutcomeList = marketDomainData.outcomes.map { OutcomesDomainData ->
                        val find =
                            forecastSelectedOutcomeList?.find { OutcomesDomainData.id == it.outcomeId && eventListDomainData.id == it.eventId  }
                        // Every outcome is rebuilt, so flags set earlier but absent from the cache
                        // are cleared here.
                        return@map OutcomesDomainData.copy(isSelected = find != null)
                    }
                    return@map marketDomainData.copy(outcomes = updatedOutcomeList)
                }
            eventListDomainData.copy(markets = updatedMarketDomainData)
        }

        return EventState.Success(
            updatedEventList
        )
    }

    private fun getEventListDomain(
        onUpdateCache: (EventListDomainData.Outcome, Boolean) -> Unit,
        eventData: EventData,
        forecastPresentationModel: ForecastActive?
    ) =
        mapToDomain (
            eventData.relations,
            eventData.events,
            (eventListUseCase.eventListStateFlow.value as? EventState.Success)?.eventList,
            couponUseCase.liteCouponFlow.value,
            emptyMap(),
            emptyMap(),
            { outcome, isSelected, _, _, _,  -> onUpdateCache(outcome, isSelected) },
            true,
            marketUseCase.matchStatusesFlow.value,
            marketUseCase.marketDescriptionMapFlow.value,
            marketUseCase.outcomeTypesFlow.value,
            appTranslationsManager,
            createForecastOutcomesWithEventId(forecastPresentationModel?.forecastInfo?.forecastEvents),
            appLanguageManager.getCurrentAppLanguageSynchronously(),
            resourceProvider
        )
}

// Toggles the clicked outcome in the given market and clears every other selected outcome there.
private fun findOutcomeAndUpdateForecastOutcome(
    eventListData: EventListDomainData?,
    marketId: Long,
    outcomeId: Long,
    isSelected: Boolean,
    onUpdate: () -> Unit
): EventListDomainData? {
    // Only the market whose id equals marketId is rebuilt; every other market, with its
    // selections, is returned unchanged.
    val markets = eventListData?.markets?.map {
        if (it.id == marketId) {
            val outcomes = it.outcomes.map { outcome ->
                if (outcome.id == outcomeId) {
                    onUpdate()
                    // isSelected is the state before the click, so the copy stores its inverse: a
                    // click on an unselected outcome (false) stores true.
                    return@map outcome.copy(isSelected = !isSelected)
                }
                if (outcome.isSelected) {
                    return@map outcome.copy(isSelected = false)
                }
                return@map outcome
            }
            return@map it.copy(outcomes = outcomes)
        }
        return@map it
    }
    // A null eventListData gives null; null markets become an empty list in the copy.
    return eventListData?.copy(markets = markets ?: emptyList())
}
