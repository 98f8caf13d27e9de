/*
 * Declares two private file-level constants, visible only inside this file.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.fragments

private const val IS_NEED_LOAD_FORECAST_HISTORY = "IS_NEED_LOAD_FORECAST_HISTORY"
private const val ERROR_DEPOSIT_MESSAGE = 63
