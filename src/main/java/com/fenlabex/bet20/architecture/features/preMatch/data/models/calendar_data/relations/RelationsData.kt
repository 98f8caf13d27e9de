/*
 * Holds three string-keyed lookup tables of sports, leagues and sport categories in one immutable
 * value.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.relations

import com.fenlabex.network.model.response.preMatch.League

data class RelationsData(
    val sports: Map<String, Sport>,
    val leagues: Map<String, League>,
    val sportCategories: Map<String, SportCategory>
)
