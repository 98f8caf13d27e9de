/*
 * Holds a coupon response: the user id, the bets and lists of events, leagues, sport categories,
 * players, seasons, stages, competitors, market variants and sports, plus results keyed by string,
 * a potential win and a combo boost.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.common.Sport
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.market.MarketDescription

/**
 * Every field is nullable, and only userId has a default, so the others must be passed when
 * constructing it; JSON key comboBoost fills comboBoostResponse.
 */
data class CouponDataModel(
    val userId: String? = "",
    val bets: List<BetItem>?,
    val events: List<EventDto>?,
    val leagues: List<League>?,
    val sportCategories: List<SportCategoryDto>?,
    val results: HashMap<String, ResultItem>?,
    val players: List<Player>?,
    val potentialWin: PotentialWinItem?,
    val seasons: List<SeasonItem>?,
    val stages: List<StageItem>?,
    val competitors: List<CompetitorItem>?,
    val variants: List<MarketDescription>?,
    @SerializedName("comboBoost")
    val comboBoostResponse: ComboBoost?,
    val sports: List<Sport>?,
)
