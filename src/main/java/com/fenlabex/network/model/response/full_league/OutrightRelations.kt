/*
 * Gson-parsed outright league response with market ordering, nested odds maps, variants, sport
 * backgrounds and competitors; odds, variants and sports may be null.
 */
package com.fenlabex.network.model.response.full_league

import com.google.gson.annotations.SerializedName
import com.fenlabex.core.data.models.SportBackground
import java.util.ArrayList
import java.util.HashMap

data class OutrightRelations(
    @SerializedName("marketOrder")
    val marketOrder: HashMap<String, List<Long>>,
    val odds: HashMap<String, HashMap<String, ArrayList<OutrightLeagueDataModel>>>?,
    val variants: List<Variant>?,
    val sports: List<SportBackground>?,
    val competitors:List<OutrightCompetitor>
)
