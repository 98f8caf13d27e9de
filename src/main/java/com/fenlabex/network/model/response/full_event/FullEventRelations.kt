/*
 * Gathers, as Gson-mapped fields, everything related to a full event response: leagues,
 * competitors, players, market variants, categories and tips as lists, and odds, results,
 * attributes, additional info and statistics as HashMaps keyed by Long.
 */
package com.fenlabex.network.model.response.full_event

import com.google.gson.annotations.SerializedName
import com.fenlabex.core.data.models.SportBackground
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.events.StatisticData
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.model.response.videoIntegration.Broadcast
import com.fenlabex.bet20.architecture.features.fullEvent.data.Tip

/**
 * Because odds, sport, additionalInfo and tips have no defaults, there is no no-argument
 * constructor, so Gson skips the declared defaults and a missing key leaves its field null.
 */
data class FullEventRelations(
    @SerializedName("league") val leagues: List<League> = emptyList(),
    val odds: HashMap<Long, List<FullEventMarket>>,
    val result: HashMap<Long, FullEventResult>? = HashMap(),
    val competitors: List<FullEventCompetitor> = emptyList(),
    val variants: List<MarketDescription> = emptyList(),
    val players: List<FullEventPlayer>? = emptyList(),
    val sportCategories: List<SportCategory> = emptyList(),
    val withMarketsCount: List<MarketsCount>? = null,
    val broadcasts: List<Broadcast>? = null,
    val sport: List<SportBackground>?,
    val attributes: HashMap<Long, AttributesPayload> = HashMap(),
    val additionalInfo: HashMap<Long, AdditionalInfo>?,
    val tips: List<Tip>?,
    val statistics: HashMap<Long, StatisticData>? = HashMap()
)
