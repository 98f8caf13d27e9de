/*
 * Maps the forecast history response into domain models. Each forecast's prizes are formatted in
 * reversed order, with a null currency falling back through orEuroSymbol. Its sport icons are
 * found by looking up its forecast id in the history's events map. A null forecasts list gives an
 * empty result.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain.map

import com.fenlabex.bet20.architecture.core.common.utlis.getUtcOffset
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.forecast.data.models.Outcome
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.core.extensions.orEuroSymbol
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.forecast.forecastHistory.Forecast
import com.fenlabex.network.model.response.forecast.forecastHistory.ForecastHistory

fun ForecastHistory.mapToDomain(): List<ForecastHistoryDomainModel> {
    return forecasts?.map { forecast ->
        val winningAmount = forecast.winningCombinations.reversed().map {
            formatAmount(it.prize, forecast.currency.orEuroSymbol())
        }

        // A forecast id that is null or has no entry in the events map, or a null events map,
        // gives null sportIds.
        forecast.mapToDomain(
            winningAmount = winningAmount,
            sportIds = forecast.forecastId?.let { events?.get(it) }?.map {
                "sports/${it.sportId}.webp"
            }
        )
    } ?: emptyList()
}

/**
 * A null id becomes an empty string, and the time is converted with the current UTC offset. Each
 * outcomesStatus key is parsed with toLong, which throws NumberFormatException on a non-numeric
 * key. A null sportIds gives no sport icons.
 */
fun Forecast.mapToDomain(
    winningAmount: List<String>,
    sportIds: List<String>? = null,
) = ForecastHistoryDomainModel(
    id = id?.toString().orEmpty(),
    time = DateUtil.getCurrentDateTime(
        dateTimeString = time,
        utcOffset = getUtcOffset(),
    ),
    status = status,
    winningAmount = winningAmount,
    outcomes = outcomesStatus.map {
        Outcome(
            id = it.key.toLong(),
            status = it.value,
        )
    },
    sportIcons = sportIds.orEmpty()
)
