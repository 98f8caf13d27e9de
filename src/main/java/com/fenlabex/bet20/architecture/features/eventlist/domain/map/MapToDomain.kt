package com.fenlabex.bet20.architecture.features.eventlist.domain.map

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.coupon.domain.LiteCouponDomainModel
import com.fenlabex.bet20.architecture.features.eventlist.data.EventData
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventOutcome
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.fullEvent.data.OutcomeMode
import com.fenlabex.bet20.architecture.features.fullEvent.domain.getRedCards
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.marketUtils.getMarketNameById
import com.fenlabex.bet20.architecture.features.market.marketUtils.getOutcomeNameById
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.sportsWithStartTime
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.orTrue
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.forecast.forecastActive.ForecastOutcomesWithEventId
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.market.MatchStatus
import kotlin.math.abs

/**
 * Maps events one to one and keeps their order; an empty event list gives an empty result. Every
 * shared parameter is passed unchanged to each event.
 */
fun mapToDomain(
    relations: FullEventRelations,
    events: List<EventData.Event>,
    oldEventList: List<EventListDomainData>?,
    coupon: List<LiteCouponDomainModel>?,
    marketsWithMain: Map<Int, Boolean>,
    orderedMarkets: Map<Int, List<Int>>,
    onClick: (outcome: EventListDomainData.Outcome, isKef: Boolean, isAdd: Boolean, isFromEvent: Boolean, sport: String) -> Unit,
    apiIsEnabled: Boolean,
    matchStatuses: HashMap<Long, MatchStatus>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    forecastOutcomesEvents: List<ForecastOutcomesWithEventId>? = null,
    applicationLanguageData: ApplicationLanguageData,
    resourceProvider: ResourceProvider,
): List<EventListDomainData> {
    return events.map { event ->
        event.toEvent(
            relations = relations,
            oldEventList = oldEventList,
            coupon = coupon,
            marketsWithMain = marketsWithMain,
            orderedMarkets = orderedMarkets,
            onClick = onClick,
            apiIsEnabled = apiIsEnabled,
            matchStatuses = matchStatuses,
            marketDescriptionMap = marketDescriptionMap,
            outcomeTypes = outcomeTypes,
            appTranslationsManager = appTranslationsManager,
            forecastOutcomesEvents = forecastOutcomesEvents,
            applicationLanguageData = applicationLanguageData,
            resourceProvider = resourceProvider
        )
    }
}

private fun EventData.Event.toEvent(
    relations: FullEventRelations,
    oldEventList: List<EventListDomainData>?,
    coupon: List<LiteCouponDomainModel>?,
    marketsWithMain: Map<Int, Boolean>,
    orderedMarkets: Map<Int, List<Int>>,
    onClick: (outcome: EventListDomainData.Outcome, isKef: Boolean, isAdd: Boolean, isFromEvent: Boolean, sport: String) -> Unit,
    apiIsEnabled: Boolean,
    matchStatuses: HashMap<Long, MatchStatus>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    forecastOutcomesEvents: List<ForecastOutcomesWithEventId>?,
    applicationLanguageData: ApplicationLanguageData,
    resourceProvider: ResourceProvider,
): EventListDomainData {
    // Null when the event was not in the previous list; then every outcome gets a null `oddsOld`
    // and a fresh `oddsTime`.
    val oldEvent = oldEventList?.find { it.id == id }
    val attribute = relations.attributes[id]
    val additionalInfo = relations.additionalInfo?.get(id)
    val result = relations.result?.get(id)
    // An unrecognised status id falls back to LINE, so the event is treated as prematch and its
    // time is shown as a formatted date.
    val eventStatus = EventStatus.entries.firstOrNull { it.id == status.id } ?: EventStatus.LINE
    val background = relations.sport?.find { it.id == sportId }
    val infoEvent = relations.broadcasts?.find { it.eventId == id }

    // The suffix starts with a space so it can follow the comma added after the status name. A
    // tiebreak flag together with `superTiebreak == 10` gives the super tiebreak label. The flag
    // alone gives the plain tiebreak label, and `superTiebreak == 10` alone also gives the super
    // label.
    val tie = when {
        attribute?.tiebreak == true && additionalInfo?.superTiebreak == 10 ->
            " ${resourceProvider.getString(R.string.super_tiebreak)}"
        attribute?.tiebreak == true ->
            " ${resourceProvider.getString(R.string.tiebreak)}"
        additionalInfo?.superTiebreak == 10 ->
            " ${resourceProvider.getString(R.string.super_tiebreak)}"
        else -> ""
    }

    // For LINE events, and for events without a result, these keep their defaults: null scores,
    // empty service scores and `isLive` false.
    var team1MainScore: String? = null
    var team2MainScore: String? = null
    val timeMatch: String
    var isLive = false
    var oneServiceScore = ""
    var twoServiceScore = ""

    if (eventStatus != EventStatus.LINE) {
        // Service scores come from the last period only; with no periods they stay empty.
        oneServiceScore = result?.periods?.lastOrNull()?.team1Score?.toString() ?: ""
        twoServiceScore = result?.periods?.lastOrNull()?.team2Score?.toString() ?: ""
        if (result != null) {
            // Sports listed in `sportsWithStartTime`, matched by sport id or by sport type, show
            // the start time in hours. Other sports take the part of `matchTime` before ":", so
            // "37:12" becomes "37" plus the minutes label and ", ". A missing clock gives an empty
            // prefix.
            val clockTime = if (sportsWithStartTime.contains(sportId) || background?.type in sportsWithStartTime) {
                DateUtil.getTimeInHours(time) + ", "
            } else {
                val clocks = result.clock?.matchTime
                if (!clocks.isNullOrEmpty()) {
                    "${clocks.substringBefore(":")} ${resourceProvider.getString(R.string.min)}, "
                } else ""
            }
            // With clock part "12 min, ", status name S and tie suffix " T", the result is "12
            // min, S, T"; without a tie it is "12 min, S". An unknown `matchStatusId` gives an
            // empty status name.
            timeMatch = clockTime + if (tie.isEmpty()) {
                matchStatuses[result.matchStatusId]?.name.orEmpty()
            } else {
                "${matchStatuses[result.matchStatusId]?.name.orEmpty()}," + tie
            }

            // Dismissals follow a slash, so a score of 120 with 3 home dismissals gives "120/3";
            // without dismissals it gives just "120".
            team1MainScore = result.team1Score.toString() + (attribute?.homeDismissals?.let { "/$it" }.orEmpty())
            team2MainScore = result.team2Score.toString() + (attribute?.awayDismissals?.let { "/$it" }.orEmpty())
            // Live only when a result exists and its status id is 0.
            isLive = (result.matchStatusId == 0L)
        } else {
            timeMatch = ""
        }
    } else {
        // Prematch events show the start time formatted for the app language.
        timeMatch = DateUtil.changeTimeFormat(time, applicationLanguageData)
    }

    // Whenever a forecast list is passed, `getMarketForForecast` returns a non-null list, possibly
    // empty. `getMarket` is therefore used only when `forecastOutcomesEvents` is null.
    val markets = forecastOutcomesEvents?.let { getMarketForForecast(id, relations, it) }
        ?: getMarket(id, relations, marketsWithMain, orderedMarkets, sportId)
    // The count defaults to 0 when the event has no entry.
    val marketsCount = relations.withMarketsCount?.find { it.eventId == id }?.marketsCount ?: 0

    // The arguments are positional, so their order must match the `EventListDomainData`
    // constructor exactly. The flag URL has ".svg" swapped for ".png". The server value falls back
    // to innings and then to -1. A game score of 50 is shown as "AD" and a missing one as "0". The
    // tips flag is true when `tips` is null or holds nothing for this event.
    return EventListDomainData(
        id,
        sportId,
        leagueId,
        relations.leagues.find { it.id == leagueId }?.name.orEmpty(),
        relations.sportCategories.find { it.id == sportCategoryId }?.flagURL?.replace(".svg", ".png"),
        eventStatus,
        isTop != 0,
        isTopLive != 0,
        timeMatch,
        team1MainScore,
        team2MainScore,
        oneServiceScore,
        twoServiceScore,
        relations.competitors.find { it.id == competitor1Id }?.name.orEmpty(),
        relations.competitors.find { it.id == competitor2Id }?.name.orEmpty(),
        markets.toDomainMarket(oldEvent?.markets, relations, coupon, id, competitor1Id, competitor2Id, onClick, apiIsEnabled,
            outcomeTypes, marketDescriptionMap, appTranslationsManager, resourceProvider),
        attribute?.currentServer?.toInt() ?: attribute?.innings ?: -1,
        if (attribute?.awayGameScore?.toInt() == 50) "AD" else attribute?.awayGameScore?.toInt()?.toString() ?: "0",
        if (attribute?.homeGameScore?.toInt() == 50) "AD" else attribute?.homeGameScore?.toInt()?.toString() ?: "0",
        String.format(resourceProvider.getString(R.string.getAllOutcomes, marketsCount)),
        liveMatchTracker,
        statisticExists,
        infoEvent?.let { EventListDomainData.Broadcast(it.eventId, it.link) },
        type,
        relations.tips?.none { it.eventId == id }.orTrue(),
        isLive,
        relations.statistics?.get(id)?.let { it.getRedCards() },
    )
}

/**
 * Returns an empty list when no forecast entry matches the event. The market id comes from the
 * first forecast outcome. If `relations.odds` already holds a market with that id for the event,
 * that real market is returned on its own.
 */
fun getMarketForForecast(
    eventId: Long,
    relations: FullEventRelations,
    forecastForecastOutcomesEvents: List<ForecastOutcomesWithEventId>,
):List<FullEventMarket> {
    val forecastData = forecastForecastOutcomesEvents.find { it.idEvent == eventId } ?: return emptyList()

    relations.odds[eventId]?.find { it.id == forecastData.outcomesList[0].marketId }?.let{
        return listOf(it)
    }
    // Otherwise it builds an active market whose outcomes carry only ids, sorted ascending, in
    // FORECAST mode and without odds.
    return listOf(
        FullEventMarket(
            id = forecastData.outcomesList[0].marketId,
            outcomes = forecastData.outcomesList.sortedBy { it.id }
                .map { FullEventOutcome(id = it.id, mode = OutcomeMode.FORECAST) },
            status = MarketStatus.ACTIVE.id
        )
    )

}

/**
 * Keeps only markets flagged true in `marketsWithMain` and orders them by their position in the
 * sport's order list. Ids missing from that list sort last through `Int.MAX_VALUE`. If the sport
 * has no order list, every key is null and the stable sort keeps the original order. `groupBy`
 * keeps keys in order of first appearance, so the groups follow the sorted order.
 */
fun getMarket(
    eventId: Long,
    relations: FullEventRelations,
    marketsWithMain: Map<Int, Boolean>,
    marketsOrder: Map<Int, List<Int>>,
    kindOfSportId: Long
): List<FullEventMarket> {
    // Example: with the order list [5, 1] and market ids 1, 7, 5, the sorted order is 5, 1, 7.
    val groupedMarkets = (relations.odds[eventId]?.filter { market -> marketsWithMain[market.id.toInt()] == true } ?: listOf())
        .sortedWith(
            compareBy{ marketsOrder[kindOfSportId.toInt()]?.indexOf(it.id.toInt())?.let { index -> if (index == -1) Int.MAX_VALUE else index } }
        )
        .groupBy { it.id }

    // From up to four groups, keep the market whose outcome odds lie closest together
    val fullEventMarkets = ArrayList<FullEventMarket>()
    // Counts only groups that actually produced a market, so a group with nothing selectable lets
    // a later group fill its slot.
    var taken = 0
    for (sameIdMarkets in groupedMarkets.values) {
        if (taken == 4) break
        if (sameIdMarkets.isEmpty()) continue
        var bestIndex = -1
        var bestSpread = Float.MAX_VALUE
        sameIdMarkets.forEachIndexed { index, market ->
            val outcomes = market.outcomes
            if (!outcomes.isNullOrEmpty()) {
                // A market with a single outcome gets spread 0, so it beats any wider market. On
                // equal spreads the strict comparison keeps the earlier market.
                val spread = if (outcomes.size != 1) {
                    var minDiff = Float.MAX_VALUE
                    for (first in outcomes) {
                        for (second in outcomes) {
                            val firstOdds = first.odds
                            val secondOdds = second.odds
                            // An outcome paired with itself is skipped; if fewer than two outcomes
                            // have odds, the spread stays Float.MAX_VALUE and the market is never
                            // picked, because the comparison below is strict.
                            if (first !== second && firstOdds != null && secondOdds != null) {
                                // Example: odds 1.8, 2.0 and 3.5 give a minimum difference of 0.2.
                                val diff = abs(firstOdds - secondOdds)
                                if (diff < minDiff) {
                                    minDiff = diff
                                }
                            }
                        }
                    }
                    minDiff
                } else {
                    0f
                }
                if (spread < bestSpread) {
                    bestIndex = index
                    bestSpread = spread
                }
            }
        }
        // `bestIndex` stays -1 when no market in the group had outcomes, or none had two outcomes
        // with odds.
        if (bestIndex >= 0) {
            fullEventMarkets.add(sameIdMarkets[bestIndex])
            taken++
        }
    }

    return fullEventMarkets
}

/**
 * Team names are resolved once for the whole list. Each market is matched to the previous market
 * with the same id, which supplies the old outcomes used for odds comparison.
 */
fun List<FullEventMarket>.toDomainMarket(
    oldMarkets: List<EventListDomainData.Market>?,
    relations: FullEventRelations,
    coupon: List<LiteCouponDomainModel>?,
    eventId: Long,
    competitor1Id: Long,
    competitor2Id: Long,
    onClick: (outcome: EventListDomainData.Outcome, isKef: Boolean, isAdd: Boolean, isFromEvent: Boolean, sport: String) -> Unit,
    apiIsEnabled: Boolean,
    outcomeTypes: HashMap<Long, String>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    appTranslationsManager: AppTranslationsManager,
    resourceProvider: ResourceProvider,
): List<EventListDomainData.Market> {
    val team1 = relations.competitors.find{it.id == competitor1Id}?.name.orEmpty()
    val team2 = relations.competitors.find{it.id == competitor2Id}?.name.orEmpty()

    return map { market ->
        val oldMarket = oldMarkets?.find { it.id == market.id }

        // Only the first three outcomes are shown, in the order given.
        val filteredOutcomes = market.outcomes.orEmpty()
            .let { if (it.size > 3) it.subList(0, 3) else it }

        EventListDomainData.Market(
            id = market.id,
            outcomes = filteredOutcomes.map { outcome ->
                val oldOutcome = oldMarket?.outcomes?.find { it.id == outcome.id }
                outcome.toOutcome(
                    oldOutcome = oldOutcome,
                    coupon = coupon,
                    eventId = eventId,
                    market = market,
                    specifiers = market.specifiers.orEmpty(),
                    onOutcomeClick = onClick,
                    text = getOutcomeNameById(
                        marketId = market.id,
                        outcomeId = outcome.id,
                        type = market.type,
                        specifiers = market.specifiers,
                        competitor1 = team1,
                        competitor2 = team2,
                        outcome.isPlayer,
                        relations.players?.map{ Player(id = it.id, name = it.name,) }.orEmpty(),
                        outcome.playerId,
                        isEventList = true,
                        variants = relations.variants,
                        outcomeTypes = outcomeTypes,
                        appTranslationsManager = appTranslationsManager,
                        forFullEvent = false
                    ),
                    apiIsEnabled = apiIsEnabled,
                )
            },
            status = market.status,
            name = getMarketNameById(
                marketId = market.id,
                specifiers = market.specifiers,
                competitor1 = team1,
                competitor2 = team2,
                players = relations.players?.map{ Player(id = it.id, name = it.name,) }.orEmpty(),
                marketDescriptionMap = marketDescriptionMap,
                appTranslationsManager = appTranslationsManager,
                resourceProvider = resourceProvider
            )
        )
    }
}

/**
 * Builds one display outcome, combining its current odds with the previous display state and its
 * coupon membership.
 */
private fun FullEventOutcome.toOutcome(
    oldOutcome: EventListDomainData.Outcome?,
    coupon: List<LiteCouponDomainModel>?,
    eventId: Long,
    market: FullEventMarket,
    specifiers: String,
    onOutcomeClick: (EventListDomainData.Outcome, isKef: Boolean, isAdd: Boolean, isFromEvent: Boolean, sport: String) -> Unit,
    text: String,
    apiIsEnabled: Boolean
): EventListDomainData.Outcome {
    // An outcome counts as selected only when event, market, outcome and specifiers all match a
    // coupon entry.
    val couponModel = coupon?.find {
        it.eventId == eventId &&
                it.marketId == market.id &&
                it.outcomeId == id &&
                it.specifiers == specifiers
    }
    return EventListDomainData.Outcome(
        id = id,
        outcomeName = text,
        oddsNew = if (odds == 0f || active != 1 || !apiIsEnabled) null else odds,
        oddsOld = oldOutcome?.oddsNew,
        marketStatus = market.status,
        oddsTime = if(odds == oldOutcome?.oddsNew) oldOutcome?.oddsTime else System.nanoTime(),
        active = active,
        type = type,
        eventId = eventId,
        marketId = market.id,
        specifiers = specifiers,
        isSelected = couponModel != null,
        isBetAnimation = oldOutcome?.isBetAnimation.orFalse() && couponModel == null,
        onClick = onOutcomeClick,
        mode = mode
    )
}
