/*
 * Groups one bets response: the bets list carries the coupons, and the other lists carry the
 * events, results, competitors, leagues, players and more that the response returns with them.
 */
package com.fenlabex.network.model.response

import com.fenlabex.network.model.response.common.Sport
import com.fenlabex.network.model.response.coupon.SeasonItem
import com.fenlabex.network.model.response.coupon.StageItem
import com.fenlabex.network.model.response.events.Competitor
import com.fenlabex.network.model.response.events.Event
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.model.response.sport_status.SportStatus

/**
 * Variants falls back to an empty list only when the class is built in Kotlin without it. Seasons,
 * stages and sports are nullable, so callers must handle them being absent, unlike the other
 * lists.
 */
data class MyBetsDataModel(
    val events: List<Event>,
    val bets: List<MyBetDataModel>,
    val results: List<SportStatus>,
    val competitors: List<Competitor>,
    val leagues: List<League>,
    val players: List<Player>,
    val variants: List<MarketDescription> = emptyList(),
    val sportCategories: List<SportCategory>,

    val seasons: List<SeasonItem>?,
    val stages: List<StageItem>?,
    val sports: List<Sport>?
)
