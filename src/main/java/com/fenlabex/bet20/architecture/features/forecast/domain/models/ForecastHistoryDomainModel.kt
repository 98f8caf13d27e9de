/*
 * Carries one forecast history entry. The epoxy controller turns it into a history item and takes
 * the outcome count from the size of outcomes.
 */
package com.fenlabex.bet20.architecture.features.forecast.domain.models

import com.fenlabex.bet20.architecture.features.forecast.data.models.Outcome
import com.fenlabex.core.domain.enums.ForecastHistoryStatus

data class ForecastHistoryDomainModel(
    val id: String,
    val time: String,
    val status: ForecastHistoryStatus,
    val winningAmount: List<String>,
    val outcomes: List<Outcome>,
    val sportIcons: List<String>
)
