/*
 * Mutable holder for leagues, sports and sport categories, each starting empty so readers get an
 * empty list, never null.
 */
package com.fenlabex.network.model.response.pre_match.league

import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.model.response.pre_match.sport.Sport

class LeagueData {
    /**
     * This is the preMatch League type, not the League declared beside this file.
     */
    var leagues: List<com.fenlabex.network.model.response.preMatch.League> = emptyList()
    var sports: List<Sport> = emptyList()
    var sportCategories: List<SportCategory> = emptyList()
}
