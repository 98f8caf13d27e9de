/*
 * Lookup maps for sports, leagues and sport categories, keyed by string; LinkedHashMap keeps
 * entries in insertion order when iterated.
 */
package com.fenlabex.network.model.response.pre_match

import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.model.response.pre_match.sport.Sport

import java.util.LinkedHashMap

data class RelationsData(
    val sports: LinkedHashMap<String, Sport>,
    val leagues: LinkedHashMap<String, League>,
    val sportCategories: LinkedHashMap<String, SportCategory>
)
