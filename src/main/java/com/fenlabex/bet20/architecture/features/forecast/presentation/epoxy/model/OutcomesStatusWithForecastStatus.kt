/*
 * Pairs a list of outcomes with a forecast history status; it only holds both values and has no
 * logic.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model

import com.fenlabex.bet20.architecture.features.forecast.data.models.Outcome
import com.fenlabex.core.domain.enums.ForecastHistoryStatus

class OutcomesStatusWithForecastStatus(val outcomesList: List<Outcome>, val forecastStatus: ForecastHistoryStatus)
