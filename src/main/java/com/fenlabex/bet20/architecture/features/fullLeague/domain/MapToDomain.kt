/*
 * Turns a full-league network response into the domain model, and later refreshes that model's
 * odds from live market updates. mapToDomain picks the item for one league id and builds each
 * market and its outcomes from the relations odds map. It names them from competitors, variants or
 * a market-name lookup, and marks how each outcome's price moved against an earlier model when one
 * is passed in. It also builds the date range, the background image and the market order.
 * updateOdds works on a model built this way and returns a copy whose odds and movement flags
 * follow the incoming markets.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.domain

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.marketUtils.getMarketNameById
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.domain.enums.OutcomeType
import com.fenlabex.network.model.response.full_league.FullLeagueDataModel
import com.fenlabex.network.model.response.market.MarketDescription

fun FullLeagueDataModel.mapToDomain(
    oldFullLeague: FullLeagueDomainModel?,
    leagueId: Long,
    resourceProvider: ResourceProvider,
    applicationLanguageData: ApplicationLanguageData,
    marketDescriptionMap: Map<Long, MarketDescription>,
    appTranslationsManager: AppTranslationsManager
): FullLeagueDomainModel? {

    val variants = relations?.variants ?: emptyList()

    // Returns null when items is null or holds no item for leagueId, so the caller gets no model
    // at all.
    val item = items?.find { it.leagueId == leagueId } ?: return null

    val outrightId = item.id

    // The order for this outright is keyed by the item id as text; a missing entry gives an empty
    // list, which later leaves the market order empty.
    val marketOrder = relations
        ?.marketOrder
        ?.get(item.id.toString())
        ?: emptyList()

    var backgroundImage = ""

    // Odds are nested first by event type as text, then by item id as text; if any level is
    // missing, markets stays null rather than empty.
    val markets = relations
        ?.odds
        ?.get(item.type.toString())
        ?.get(item.id.toString())
        ?.map { market ->
            val outcomes = market.outcomes?.map { outcome ->

                var oldOutcome: OutrightBetDomainModel? = null

                // Stays null when no earlier outcome matches or either price is missing. It also
                // stays null when the prices are equal, because no branch below assigns it then.
                var oddsChange : Boolean? = null

                // The matching outcome is looked up only in old markets with the same market id;
                // the first match is kept
                oldFullLeague?.markets?.filter { it.marketId == market.id }?.forEach {
                    // Once a match is found, later markets leave it in place.
                    oldOutcome = oldOutcome ?: it.bets?.find { it.id == outcome.id && it.marketSpecifiers == market.specifiers }
                }

                val oldOdds = oldOutcome?.odds
                val newOdds = outcome.odds

                when {

                    oldOdds == null ||
                            newOdds == null -> oddsChange = null

                    // True means the price rose since the previous model and false that it fell;
                    // for example 1.8 to 2.1 gives true.
                    oldOdds < newOdds -> oddsChange = true

                    oldOdds > newOdds -> oddsChange = false

                }

                // Competitor outcomes take their name from the relations competitors and all other
                // outcomes from variants; an unmatched id gives an empty name.
                var name = if (outcome.type == OutcomeType.COMPETITOR)
                    relations?.competitors?.find { it.id == outcome.id }?.name ?: ""
                else
                    variants.find { it.id == outcome.id }?.name ?: ""

                OutrightBetDomainModel(
                    id = outcome.id,
                    name = name,
                    type = outcome.type,
                    marketSpecifiers = market.specifiers,
                    odds = outcome.odds,
                    diff = oddsChange,
                    active = outcome.active
                )
            }
            // A variant whose id equals the market id supplies the title; otherwise
            // getMarketNameById builds it with empty competitor names and no players.
            val marketItem = variants.find { variant -> variant.id == market.id }

            val marketName = marketItem?.name?: getMarketNameById(
                market.id,
                market.specifiers,
                competitor1 = "",
                competitor2 = "",
                players = emptyList(),
                marketDescriptionMap = marketDescriptionMap,
                appTranslationsManager=appTranslationsManager,
                resourceProvider=resourceProvider
            )

            OutrightMarketDomainModel(
                marketId = market.id,
                marketSpecifiers = market.specifiers,
                status = market.status,
                categoryTitle = marketName,
                bets = outcomes
            )
        }

    val endDate = item.startDate
    val startDate = item.endDate

    // Shows the item's start date, a dash and then its end date, each without the time and
    // formatted for the app language; if either date is missing, the outrights string is used
    // instead.
    val eventPeriod = if (endDate != null && startDate != null) {
        DateUtil.dropTimeFromDate(endDate, applicationLanguageData) +
                " - " +
                DateUtil.dropTimeFromDate(startDate, applicationLanguageData)
    } else
        resourceProvider.getString(R.string.outrights)

    // Stays an empty string when no sport matches or the matching sport has no background image.
    relations?.sports
        ?.find { sport -> sport.id == item.sportId }
        ?.let { backgroundImage = it.backgroundImage ?: "" }

    var newMarketOrder : List<Long> = marketOrder

    // Market ids missing from a non-empty server order are appended after it, in the order of
    // markets. For example, order [3, 1] with markets [1, 2, 3, 4] gives [3, 1, 2, 4]. An empty
    // server order stays empty.
    if(newMarketOrder.isNotEmpty()) {

        newMarketOrder = newMarketOrder.plus(
            elements = markets
                ?.map { marketItem ->
                    marketItem.marketId
                }
                ?.minus(elements = marketOrder.toSet())
                ?: emptyList()
        )
    }


    return FullLeagueDomainModel(
        leagueStaticData = LeagueStaticDataDomainModel(
            leagueName = item.name.toString(),
            sportImage = "sports/${item.sportId}.webp",
            backgroundImage = backgroundImage,
            outrightId = outrightId,
            dateDiapason = eventPeriod,
            eventType = item.type
        ),
        markets = markets,
        marketsOrders = newMarketOrder
    )
}

fun FullLeagueDomainModel.updateOdds(
    sseMarkets: List<FullEventMarket>
): FullLeagueDomainModel {

    val fullLeagueBets = this.markets?.map { fullLeagueBet ->

        val fullLeagueMarket = sseMarkets.find { fullEventMarket ->
            fullEventMarket.id == fullLeagueBet.marketId &&
                    fullEventMarket.specifiers == fullLeagueBet.marketSpecifiers
        }

        // Markets without a live counterpart are kept as they are, including their earlier diff
        // flags.
        if (fullLeagueMarket == null) return@map fullLeagueBet

        val fullLeagueOutcomes = fullLeagueBet.bets?.map {fullLeagueBetOutcome ->

            val fullLeagueOutcomes = fullLeagueMarket.outcomes?.find { fullEventMarketOutcome ->
                fullEventMarketOutcome.id == fullLeagueBetOutcome.id &&
                        fullEventMarketOutcome.marketSpecifiers == fullLeagueBetOutcome.marketSpecifiers
            }

            // Recomputed on every call, so an outcome missing from the live market or without odds
            // loses its earlier flag and gets null; equal prices also give null.
            var blinkEffectActive : Boolean? = null

            when {

                fullLeagueBetOutcome.odds == null ||
                        fullLeagueOutcomes?.odds == null -> blinkEffectActive = null

                // Same meaning as in mapToDomain: a lower live price gives false and a higher one
                // true, so 2.0 against a stored 1.7 gives true.
                fullLeagueOutcomes.odds < fullLeagueBetOutcome.odds -> blinkEffectActive = false

                fullLeagueOutcomes.odds > fullLeagueBetOutcome.odds -> blinkEffectActive = true

            }

            // updateOdds recomputes oddsStatus and stores the incoming odds when the SSE outcome
            // has them.
            fullLeagueBetOutcome.copy(
                odds = fullLeagueOutcomes?.odds ?: fullLeagueBetOutcome.odds,
                diff = blinkEffectActive
            )

        }

        fullLeagueBet.copy(
            bets = fullLeagueOutcomes
        )

    }

    return this.copy(
        markets = fullLeagueBets
    )
}
