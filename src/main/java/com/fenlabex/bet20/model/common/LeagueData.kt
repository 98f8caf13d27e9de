/*
 * Bundles league, sport and sport-category lists in one holder, each starting empty.
 */
package com.fenlabex.bet20.model.common

import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory

class LeagueData {

    /**
     * These are read-only lists, so callers replace a whole list rather than adding items.
     */
    var leagues: List<League> = listOf()
  var sports: List<Sport> = listOf()
  var sportCategories: List<SportCategory> = listOf()
}
