/*
 * Builds the forecast screen's presentation model from an active forecast response that may be
 * null. Prize lists are reversed before formatting. The user's own forecast goes through the same
 * history mapper used for the history list. The event list is turned into presentation items only
 * when the model is loaded from a forecast. A null response still gives a model: it has the
 * default deposit text, empty winnings, and null history and info data.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain.map

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.mapToPresentation
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastActiveLoadingState
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastInfoDataDomain
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastOutcomesData
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastSelectedOutcome
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.extensions.orEuro
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastActive
import com.fenlabex.network.model.response.forecast.forecastActive.WinningCombination

// Minimum deposit shown when the forecast has no deposit requirement
const val NOT_ENOUGH_DEPOSIT = 20f

/**
 * The event state is used three ways: for sport icon paths, for the event presentation, and, when
 * it is a Success, for the outcomes data. Any other state gives null or empty values in those
 * places.
 */
fun ForecastActive?.mapForecastActiveToPresentationModel(
    eventState: EventState,
    oddsFormatType: OddsFormatType,
    applicationLanguageData: ApplicationLanguageData,
    forecastActiveLoadingState: ForecastActiveLoadingState,
    forecastSelectedOutcomeList: List<ForecastSelectedOutcome>,
): ForecastPresentationModel {
    // When there is no deposit requirement, the text shown is the formatted NOT_ENOUGH_DEPOSIT.
    val forecastMinimumAmountPrize =
        this?.forecastInfo?.requirements?.deposit

    val winningCombinations = this?.forecastInfo?.winningCombinations?.mapToWinningAmount(
        currency = this.forecastInfo?.currency
    ) ?: emptyList()

    // Icon paths are built from each loaded event's sport id, so a sportId of 3 gives
    // "sports/3.webp". Without a Success state sportIds is null, which the history mapper turns
    // into no icons.
    val userForecast = this?.userForecast?.mapToDomain(
        winningAmount = winningCombinations,
        sportIds = (eventState as? EventState.Success)?.eventList?.map {
            "sports/${it.sportId}.webp"
        }
    )

    return ForecastPresentationModel(
        forecastActive = this,
        notEnoughDeposit = formatAmount(forecastMinimumAmountPrize ?: NOT_ENOUGH_DEPOSIT),
        forecastHistoryDomainModel = userForecast,
        forecastInfoDataDomain = this?.mapForecastInfoDataDomain(),
        eventPresentationState = mapEventPresentationState(
            forecastActiveLoadingState = forecastActiveLoadingState,
            eventState = eventState,
            applicationLanguageData = applicationLanguageData,
            oddsFormatType = oddsFormatType
        ),
        forecastOutcomesData = ForecastOutcomesData(
            forecastSelectedOutcomeList = forecastSelectedOutcomeList,
            eventState as? EventState.Success
        )
    )
}

/**
 * Returns null for every loading state except FROM_FORECAST. Each event is marked as top and
 * limited to forecast items.
 */
private fun mapEventPresentationState(
    forecastActiveLoadingState: ForecastActiveLoadingState,
    eventState: EventState,
    applicationLanguageData: ApplicationLanguageData,
    oddsFormatType: OddsFormatType,
): EventPresentationState.Success? {
    return when (forecastActiveLoadingState) {
        ForecastActiveLoadingState.FROM_FORECAST -> {
            val eventList = (eventState as? EventState.Success)?.eventList.orEmpty()

            // For events in leagues A, A, B the previous league ids come out as null, A, A.
            val eventPresentationList = eventList.mapIndexed { index, item ->
                item.mapToPresentation(
                    isTop = true,
                    // league of the preceding event, none for the first one
                    previousLeagueId = if (index > 0)
                        eventList[index - 1].leagueId
                    else null,
                    "",
                    applicationLanguageData = applicationLanguageData,
                    isOnlyForecastItems = true,
                    oddFormat = oddsFormatType
                )
            }

            EventPresentationState.Success(
                eventList = eventPresentationList,
                null
            )
        }

        else -> null
    }
}

/**
 * Counts are reversed the same way as the amounts, so index i of winningCount and of winningAmount
 * refers to the same combination.
 */
private fun ForecastActive.mapForecastInfoDataDomain(): ForecastInfoDataDomain? {
    return forecastInfo?.let { forecastInfo ->
        ForecastInfoDataDomain(
            winningCount = forecastInfo.winningCombinations.reversed()
                .map { it.count },
            winningAmount = forecastInfo.winningCombinations.mapToWinningAmount(
                currency = forecastInfo.currency
            ),
            requirements = forecastInfo.requirements,
            currency = forecastInfo.currency.orEuro()
        )
    }
}

private fun List<WinningCombination>.mapToWinningAmount(
    currency: String?
): List<String> {
    // Prizes [p1, p2, p3] come out formatted as p3, p2, p1. A null currency falls back through
    // orEuro.
    return this.reversed().map { formatAmount(it.prize, currency.orEuro()) }
}
