/*
 * Holds string ids for the forecast-active list's Epoxy models; only the bottom-margin id is
 * public and is also used by the history controller.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy

private const val FORECAST_ACTIVE_LOADER_ID = "FORECAST_ACTIVE_LOADER_ID"
private const val EMPTY_DATA_ID = "PLACEHOLDER_EMPTY"
private const val FORECAST_INFO_ITEM_ID = "FORECAST_INFO_ITEM_ID"
const val universalBottomMarginViewItemId = "UniversalBottomMarginViewItem"
private const val ERROR_ID = "ERROR_ID"
