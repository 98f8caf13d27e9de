/*
 * Prefix that each history card's list index is appended to, to form its Epoxy id.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy


const val FORECAST_HISTORY_ID = "forecast_history_id"
