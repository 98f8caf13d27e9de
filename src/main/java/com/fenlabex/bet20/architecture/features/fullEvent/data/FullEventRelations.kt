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
 * Every parameter has a default, so Kotlin generates a no-arg constructor. Gson uses it, which
 * means a missing key keeps the listed default. JSON
 * "league" fills leagues.
 */
data class FullEventRelations(
    @SerializedName("league")
    val leagues: List<League> = listOf(),
    val odds: HashMap<Long, List<FullEventMarket>> = hashMapOf(),
    val result: HashMap<Long, FullEventResult>? = hashMapOf(),
    val competitors: List<FullEventCompetitor> = listOf(),
    val variants: List<MarketDescription> = listOf(),
    val players: List<FullEventPlayer>? = listOf(),
    val sportCategories: List<SportCategory> = listOf(),
    val withMarketsCount: List<MarketsCount>? = null,

    val broadcasts: List<Broadcast>? = null,
    val sport: List<SportBackground>? = null,
    val attributes: HashMap<Long, AttributesPayload> = hashMapOf(),
    val additionalInfo: HashMap<Long, AdditionalInfo>? = null,
    val tips: List<Tip>? = null,
    val statistics: HashMap<Long, StatisticData>? = hashMapOf(),
)
