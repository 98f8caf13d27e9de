/*
 * Groups outright sports, leagues and categories; any list may be null rather than empty.
 */
package com.fenlabex.network.model.response.pre_match

data class OutrightDataModel(
    val sports: List<OutrightSportDataModel>?,
    val leagues: List<OutrightLeagueDataModel>?,
    val sportCategories: List<OutrightSportCategoriesDataModel>?
)
