package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy

/**
 * Private, so these can repeat names and values used in the active controller file.
 */
private const val FORECAST_LOADER_ID = "forecast_loader_id"
private const val EMPTY_DATA_ID = "PLACEHOLDER_EMPTY"
private const val ERROR_ID = "ERROR_ID"

const val FORECAST_HISTORY_ID = "forecast_history_id"
