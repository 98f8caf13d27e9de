package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.google.gson.annotations.SerializedName
import com.fenlabex.bet20.model.events.MarketsCount
import com.fenlabex.core.data.models.SportBackground
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.events.StatisticData
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.model.response.videoIntegration.Broadcast
import java.util.HashMap

/**
 * Some parameters, such as odds, sport, additionalInfo and tips, have no default, so there is no
 * no-arg constructor. Gson then builds the object without running the constructor, which means the
 * listed defaults are not applied and a missing key leaves even non-null fields null. JSON
 * "league" fills leagues.
 */
data class FullEventRelations(
    @SerializedName("league")
    val leagues: List<League> = listOf(),
    val odds: HashMap<Long, List<FullEventMarket>>,
    val result: HashMap<Long, FullEventResult>? = hashMapOf(),
    val competitors: List<FullEventCompetitor> = listOf(),
    val variants: List<MarketDescription> = listOf(),
    val players: List<FullEventPlayer>? = listOf(),
    val sportCategories: List<SportCategory> = listOf(),
    val withMarketsCount: List<MarketsCount>? = null,

    val broadcasts: List<Broadcast>? = null,
    val sport: List<SportBackground>?,
    val attributes: HashMap<Long, AttributesPayload> = hashMapOf(),
    val additionalInfo: HashMap<Long, AdditionalInfo>?,
    val tips: List<Tip>?,
    val statistics: HashMap<Long, StatisticData>? = hashMapOf(),
)
