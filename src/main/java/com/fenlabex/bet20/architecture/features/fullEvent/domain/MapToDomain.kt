/*
 * Turns event payloads into a FullEventDomainModel for the full-event screen and later refreshes
 * its odds in place. Both mapToDomain overloads find the event and its competitor names, drop the
 * market cache, and run sortMarkets. That function filters, names, merges, groups and orders the
 * markets into the module-level markets list and groups map. createMarketsWithTip and
 * makeAllGroups then read that shared state, so they must run after sortMarkets and before any
 * other mapping overwrites it. updateOdds keeps the cache for the same event, so sortMarkets folds
 * new odds into the existing list and flags rises and falls. The extension functions at the end
 * copy fields from network models.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.domain

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.eventlist.data.EventData
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventDataDataModel
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventEvent
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventOutcome
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventPlayer
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventResult
import com.fenlabex.bet20.architecture.features.fullEvent.utils.getMainGroupTranslatedName
import com.fenlabex.bet20.architecture.features.fullEvent.utils.getOthersGroupTranslatedName
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.marketUtils.getMarketNameById
import com.fenlabex.bet20.architecture.features.market.marketUtils.getOutcomeNameById
import com.fenlabex.bet20.architecture.features.market.marketUtils.pointMarkets
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.events.MatchStatisticData
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.events.StatisticData
import com.fenlabex.network.model.response.full_event.TipDetail
import com.fenlabex.network.model.response.market.Market
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.market.MarketGroupRow
import com.fenlabex.network.model.response.market.Outcome
import com.fenlabex.network.model.response.sport_status.SportStatus
import kotlin.math.pow

const val UNALLOCATED_MARKETS = "unallocated_markets"

/**
 * Module-level state shared by every caller and only cleared by `mapToDomain`, `updateOdds` and `sortMarkets`,
 * so screens mapping different events at once overwrite each other.
 */
var groups = sortedMapOf<Int, String>()
/**
 * Last sorted market list set by sortMarkets. While it is non-null, the next sortMarkets merges
 * the incoming markets into it instead of replacing it. createMarketsWithTip looks up tip markets
 * here.
 */
var markets: List<FullEventMarket>? = null
/**
 * Id of the event whose markets are cached. A full mapping always rebuilds the markets; updateOdds
 * clears them when its event differs.
 */
var oldEventId = -1L

fun mapToDomain(
    model: FullEventDataDataModel?,
    resourceProvider: ResourceProvider,
    marketGroupSorting: HashMap<Long, List<MarketGroupRow>>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    currentLeagueName: String = "",
): FullEventDomainModel {
    // Only the first event in the payload is used. When there is none the id is -1, which then
    // matches no odds, tips or statistics.
    val eventId = model?.events?.firstOrNull()?.id ?: -1L
    val relations = model?.relations
    val generalFields = GeneralFieldsForEvent(
        eventId = eventId,
        sportId = model?.events?.firstOrNull()?.sportId ?: -1L,
        competitor1 = relations?.competitors?.firstOrNull {
            // Competitor names come from matching the event's competitor ids against the relations
            // list. An unmatched or missing id yields an empty name.
            val event = model?.events?.firstOrNull()
            event != null && it.id == event.competitor1Id
        }?.name ?: "",
        competitor2 = relations?.competitors?.firstOrNull {
            val event = model?.events?.firstOrNull()
            event != null && it.id == event.competitor2Id
        }?.name ?: "",
    )
    // A full mapping always rebuilds the markets, and records whose they are
    markets = null
    oldEventId = eventId
    // relations must be non-null here: the !! throws NullPointerException for a null model or
    // missing relations, although the lines above tolerate both. Because markets was just cleared,
    // sortMarkets stores its list as is.
    sortMarkets(
        resourceProvider,
        relations?.odds?.get(eventId) ?: emptyList(),
        relations!!,
        generalFields,
        marketGroupSorting,
        marketDescriptionMap,
        outcomeTypes,
        appTranslationsManager,
        currentLeagueName,
    )
    // Must follow sortMarkets, because tips are resolved against the markets it just stored. Any
    // matched tip also adds the analytics group under key -1 before makeAllGroups reads the map
    // below.
    val previewMarkets = createMarketsWithTip(relations, eventId, resourceProvider)

    // makeAllGroups lists group names by ascending key, so an analytics group (-1) comes first and
    // the others group (100) comes after the configured groups.
    return FullEventDomainModel(
        groups = makeAllGroups(),
        event = model?.events?.firstOrNull(),
        attributes = relations.attributes[eventId],
        status = relations.result?.get(eventId),
        players = relations.players ?: emptyList(),
        markets = markets,
        marketsWithTip = previewMarkets,
        relations = relations,
        generalFields = generalFields,
        broadcastLink = relations.broadcasts?.find { it.eventId == eventId }?.link.orEmpty(),
        redCards = relations.statistics?.get(eventId)?.getRedCards(),
    )
}

/**
 * Same mapping for an event-list payload, but the event is chosen by the given eventId instead of
 * the first entry and converted with toFullEventEvent. If no event has that id, event is null and
 * sportId is -1, so no sport-specific grouping applies.
 */
fun mapToDomain(
    model: EventData?,
    resourceProvider: ResourceProvider,
    eventId: Long,
    marketGroupSorting: HashMap<Long, List<MarketGroupRow>>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    currentLeagueName: String = "",
): FullEventDomainModel {
    val relations = model?.relations
    val generalFields = GeneralFieldsForEvent(
        eventId = eventId,
        sportId = model?.events?.firstOrNull { it.id == eventId }?.sportId ?: -1L,
        competitor1 = relations?.competitors?.firstOrNull {
            val event = model?.events?.firstOrNull { it.id == eventId }
            event != null && it.id == event.competitor1Id
        }?.name.orEmpty(),
        competitor2 = relations?.competitors?.firstOrNull {
            val event = model?.events?.firstOrNull { it.id == eventId }
            event != null && it.id == event.competitor2Id
        }?.name.orEmpty(),
    )
    // A full mapping always rebuilds the markets, and records whose they are
    markets = null
    oldEventId = eventId
    // Missing odds for this id give an empty list, so the model gets no markets and no groups.
    sortMarkets(
        resourceProvider,
        relations?.odds?.get(eventId).orEmpty(),
        relations!!,
        generalFields,
        marketGroupSorting,
        marketDescriptionMap,
        outcomeTypes,
        appTranslationsManager,
        currentLeagueName,
    )
    val previewMarkets = createMarketsWithTip(relations, eventId, resourceProvider)

    return FullEventDomainModel(
        groups = makeAllGroups(),
        event = model?.events?.firstOrNull { it.id == eventId }?.toFullEventEvent(),
        attributes = relations.attributes[eventId],
        status = relations.result?.get(eventId),
        players = relations.players ?: emptyList(),
        markets = markets,
        marketsWithTip = previewMarkets,
        relations = relations,
        generalFields = generalFields,
        broadcastLink = relations.broadcasts?.find { it.eventId == eventId }?.link.orEmpty(),
        redCards = relations.statistics?.get(eventId)?.getRedCards(),
    )
}

/**
 * Sent-off count per side adds straight red cards and yellow-red cards, treating missing values as
 * zero. For example, home red 1 and yellow-red null give home 1.
 */
fun StatisticData.getRedCards(): MatchStatisticData =
    MatchStatisticData(
        home = redCards?.home.orZero() + yellowRedCards?.home.orZero(),
        away = redCards?.away.orZero() + yellowRedCards?.away.orZero(),
    )

/**
 * Each tip becomes a one-outcome copy of its market, labelled with the analytics group and with
 * the tip text as subText. The market is found in the cached markets by market id, and the outcome
 * by outcome id and matching specifiers. Tips whose market or outcome is not cached are dropped,
 * and with no cache every tip is dropped.
 */
fun createMarketsWithTip(tips: List<TipDetail>, resourceProvider: ResourceProvider): List<FullEventMarket> {
    return tips.mapNotNull { tip ->
        val market = markets?.firstOrNull { market -> market.id == tip.marketId }
        val outcome = market?.outcomes?.firstOrNull { outcome -> outcome.id == tip.outcomeId && outcome.marketSpecifiers == tip.specifier }
        outcome?.let {
            market.copy(
                outcomes = listOf(outcome),
                groupName = resourceProvider.getString(R.string.analytics),
                subText = tip.text
            )
        }
    }.apply {
        // The analytics group is registered under key -1 only when at least one tip matched, so it
        // sorts ahead of every other group.
        if(isNotEmpty() && groups[-1] != resourceProvider.getString(R.string.analytics)) {
            groups[-1] = resourceProvider.getString(R.string.analytics)
        }
    }
}

/**
 * Only the first tip entry for the event is used. No entry, or no relations, gives an empty list.
 */
private fun createMarketsWithTip(
    relations: FullEventRelations?, eventId: Long, resourceProvider: ResourceProvider
): List<FullEventMarket> =
    relations?.tips?.firstOrNull { it.eventId == eventId }
        ?.tips?.let { tips -> createMarketsWithTip(tips, resourceProvider) } ?: emptyList()

private fun sortMarkets(
    resourceProvider: ResourceProvider,
    newMarkets: List<FullEventMarket>,
    relations: FullEventRelations?,
    subFields: GeneralFieldsForEvent?,
    marketGroupSorting: HashMap<Long, List<MarketGroupRow>>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    currentLeagueName: String = "",
) {
    // Groups are rebuilt from scratch on every call. markets is kept until the end so that
    // updateOddsForEvent can still read it.
    groups.clear()
    val finallyList = mutableListOf<FullEventMarket>()
    val players = relations?.players?.toPlayerList()
    (subFields?.sportId?.let {
        // Group layout for the event's sport. An unknown sport or missing fields leave it empty,
        // which sends every market to the others group.
        marketGroupSorting[it]
    } ?: mutableListOf()).let { marketGroups ->
        newMarkets.mapNotNull { market ->
            if (market.status != MarketStatus.DEACTIVATED.id && !market.outcomes.isNullOrEmpty()) {
                // Deactivated markets and markets without outcomes are dropped. The rest get a
                // display name, and their outcomes are sorted by id and named.
                market.copy(
                    displayName = getMarketNameById(
                        marketId = market.id, specifiers = market.specifiers,
                        competitor1 = subFields?.competitor1.orEmpty(),
                        competitor2 = subFields?.competitor2.orEmpty(), players = players.orEmpty(), marketDescriptionMap = marketDescriptionMap,
                        appTranslationsManager = appTranslationsManager,
                        resourceProvider = resourceProvider,
                        currentLeagueName = currentLeagueName,
                    ),
                    outcomes = market.outcomes?.sortedBy { it.id }?.let { outcomes ->
                        setOutcomesName(
                            outcomes = outcomes,
                            market = market,
                            players = players.orEmpty(),
                            subFields = subFields,
                            relations = relations,
                            outcomeTypes = outcomeTypes,
                            appTranslationsManager = appTranslationsManager,
                            currentLeagueName = currentLeagueName,
                        )
                    }
                )
            } else {
                null
            }
        }.forEach { market ->
            val existMarket =
                finallyList.indexOfFirst { it.displayName == market.displayName }.let { index ->
                    if (index >= 0) finallyList[index]
                    else null
                }

            if (existMarket != null) {
                // Markets that end up with the same display name are merged: the first one keeps
                // its id, group and order, and its outcomes are extended with the later ones. Only
                // the first list entry with that name receives them.
                val index = finallyList.indexOfFirst { it.displayName == market.displayName }
                finallyList[index] = finallyList[index].copy(
                    outcomes = (existMarket.outcomes.orEmpty() + (market.outcomes.orEmpty()))
                )
            } else {
                var order = market.order
                var marketGroupExist = false
                // A market listed in several groups is added once per group, and each copy gets
                // its own group and order.
                marketGroups.indices.forEach { groupIndex ->
                    val indexInGroup = marketGroups[groupIndex].markets.indexOf(market.id)
                    // Order example: groupIndex 2 with indexInGroup 3 gives 10^2 + 3 = 103, while
                    // groupIndex 0 with indexInGroup 3 gives 1 + 3 = 4.
                    if (indexInGroup > -1) {
                        val groupName = appTranslationsManager.translate(marketGroups[groupIndex].name)
                        // Later groups get a larger power of ten, so markets sort by group first
                        order = 10.0.pow(groupIndex).toInt().plus(indexInGroup)
                        // Group keys are positions in the sort configuration, so the sorted map
                        // lists groups in configured order.
                        groups[groupIndex] = groupName
                        finallyList.add(
                            market.copy(
                                groupIndex = groupIndex,
                                groupName = groupName,
                                order = order
                            )
                        )
                        marketGroupExist = true
                    }
                }
                // Markets found in no configured group go to the others group under key 100 and
                // keep the order they arrived with.
                if (!marketGroupExist) {
                    val othersGroupName = getOthersGroupTranslatedName(appTranslationsManager)
                    groups[100] = othersGroupName
                    finallyList.add(market.copy(groupIndex = 100, groupName = othersGroupName, order = order))
                }
            }
        }

        // With exactly one group, whichever it is, that group and every market are relabelled with
        // the main group name. Group indexes stay unchanged.
        if(groups.size == 1) {
            val main = getMainGroupTranslatedName(appTranslationsManager)
            val marketsWithSingleGroup = finallyList.map { it.copy(groupName = main) }
            finallyList.clear()
            finallyList.addAll(marketsWithSingleGroup)
            groups[groups.firstKey()] = main
        } else {
            // The copy is again ordered by ascending key. This branch also runs when no market
            // survived and groups is empty.
            groups = groups.toSortedMap(compareBy { it })
        }

        finallyList.apply {
            // sortedBy is stable, so markets with equal order keep their insertion order. A
            // non-null cache means an update for the same event, so the fresh list is merged into
            // the cached one instead of replacing it.
            val sortedFinallyList = sortedBy { it.order }.let {
                if (markets != null) updateOddsForEvent(
                    it,
                    subFields,
                    relations,
                    outcomeTypes,
                    appTranslationsManager,
                    currentLeagueName
                )
                else
                    it
            }
            markets = sortedFinallyList
        }
    }
}

/**
 * Walks the cached markets, so their order and grouping are kept. A cached market missing from
 * newMarkets is dropped, and a market present only in newMarkets is not added. Each kept market
 * takes the new specifiers, and its outcomes are refreshed one by one.
 */
private fun updateOddsForEvent(
    newMarkets: List<FullEventMarket>, subFields: GeneralFieldsForEvent?, relations: FullEventRelations?,
    outcomeTypes: HashMap<Long, String>, appTranslationsManager: AppTranslationsManager, currentLeagueName: String = "",
) =
    markets?.mapNotNull { market ->
        newMarkets.firstOrNull { it.id == market.id }?.let { m ->
            market.copy(specifiers = m.specifiers, outcomes = market.outcomes?.map { o ->
                m.outcomes?.firstOrNull { o.id == it.id && o.marketSpecifiers == it.marketSpecifiers }.let { n ->
                    var name: String? = n?.displayName.orEmpty()
                    // Outcomes are matched on id and specifiers. The new display name wins unless
                    // it is empty, in which case the cached name stays.
                    if (name == "") name = o.displayName
                    // For markets not in pointMarkets, the name is rebuilt from the matched
                    // outcome, here without a player list.
                    if (n != null && !pointMarkets.contains(m.id)) {
                        name = getOutcomeNameById(
                            marketId = m.id,
                            outcomeId = n.id, type = m.type, specifiers = n.marketSpecifiers,
                            competitor1 = subFields?.competitor1.orEmpty(),
                            competitor2 = subFields?.competitor2.orEmpty(), n.isPlayer, playerId = n.playerId,
                            variants = relations?.variants, forFullEvent = true,
                            appTranslationsManager = appTranslationsManager,
                            currentLeagueName = currentLeagueName,
                            outcomeTypes = outcomeTypes,
                        )
                    }
                    var diff = o.diff
                    var odds = o.odds

                    // diff marks the direction of the move: 1.50 to 1.55 sets true, 1.50 to 1.45
                    // sets false, and a change within 0.001 keeps the previous flag. The new odds
                    // replace the old whenever both are present.
                    if (n?.odds != null && o.odds != null) {
                        if (n.odds - o.odds > 0.001) {
                            diff = true
                        }
                        if (n.odds - o.odds < -0.001) {
                            diff = false
                        }
                        odds = n.odds
                    }
                    // With no id-and-specifier match, the new outcome with the same id is taken as
                    // is, with no diff update. If none exists, the null is removed by the
                    // mapNotNull below.
                    if(n == null) {
                        m.outcomes?.firstOrNull { it.id == o.id }
                    } else {
                        o.copy(
                            diff = diff,
                            odds = odds,
                            displayName = name.orEmpty()
                        )
                    }
                }
            }?.mapNotNull { it })
        }
    }

/**
 * Network Player copies that the name helpers use to resolve player outcomes.
 */
fun List<FullEventPlayer>.toPlayerList() = this.map { player -> player.toPlayer() }

fun FullEventPlayer.toPlayer() = Player(id = this.id, name = this.name)

/**
 * Values come out in the map's key order. For example, keys -1, 0, 2 and 100 give analytics,
 * configured groups 0 and 2, then others.
 */
private fun makeAllGroups(): List<String> {
    val allGroups = mutableListOf<String>()
    groups.forEach { allGroups.add(it.value) }
    return allGroups
}

/**
 * Names every outcome from the market id, type and the market's specifiers. Each outcome keeps its
 * own specifiers when set and otherwise inherits the market's, and the tip and odds matching later
 * compares against these.
 */
private fun setOutcomesName(
    outcomes: List<FullEventOutcome>,
    market: FullEventMarket,
    players: List<Player>,
    subFields: GeneralFieldsForEvent?,
    relations: FullEventRelations?,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    currentLeagueName: String = "",
) = outcomes.map { outcome ->

    val displayName: String = getOutcomeNameById(
        marketId = market.id,
        outcomeId = outcome.id,
        type = market.type,
        specifiers = market.specifiers,
        competitor1 = subFields?.competitor1.orEmpty(),
        competitor2 = subFields?.competitor2.orEmpty(),
        isPlayer = outcome.isPlayer,
        players = players,
        playerId = outcome.playerId,
        variants = relations?.variants.orEmpty(),
        outcomeTypes = outcomeTypes,
        appTranslationsManager = appTranslationsManager,
        forFullEvent = true,
        currentLeagueName = currentLeagueName,
    )

    val marketSpecifiers = outcome.marketSpecifiers ?: market.specifiers

    outcome.copy(
        displayName = displayName,
        marketSpecifiers = marketSpecifiers
    )
}

/**
 * Refresh path for a model built by mapToDomain. For the same event the cache stays, so
 * sortMarkets merges newMarkets into it and the odds flags work; a different event clears the
 * cache, and newMarkets is taken as is. Event, status and attributes are returned unchanged.
 */
fun updateOdds(
    model: FullEventDomainModel,
    newMarkets: List<FullEventMarket>,
    resourceProvider: ResourceProvider,
    marketGroupSorting: HashMap<Long, List<MarketGroupRow>>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    currentLeagueName: String = ""
): FullEventDomainModel {
    // Cached markets belong to another event
    if (oldEventId != (model.event?.id ?: -1L)) {
        markets = null
        oldEventId = model.event?.id ?: -1L
    }
    sortMarkets(
        resourceProvider,
        newMarkets,
        model.relations,
        model.generalFields,
        marketGroupSorting,
        marketDescriptionMap,
        outcomeTypes,
        appTranslationsManager,
        currentLeagueName,
    )
    // Tips are rebuilt after sortMarkets so that they point at the refreshed outcomes.
    return model.copy(
        markets = markets,
        marketsWithTip = createMarketsWithTip(model.relations, model.event?.id ?: -1, resourceProvider = resourceProvider),
        groups = makeAllGroups(),
        players = model.relations?.players ?: emptyList()
    )
}

fun SportStatus.toFullEventResult() = FullEventResult(
    matchStatusId = this.matchStatusId,
    team1Score = this.team1Score,
    team2Score = this.team2Score,
    periods = this.periods,
    clock = this.clock,
)

/**
 * Fields not passed here keep FullEventMarket's defaults. Names, groups and order are filled in
 * later by sortMarkets.
 */
fun Market.toFullEventMarket() = FullEventMarket(
    id = this.id,
    type = this.type,
    status = this.status,
    specifiers = this.specifiers,
    outcomes = this.outcomes?.toFullEventOutcomeList(),
)

fun List<Market>.toFullEventMarketList(): List<FullEventMarket> =
    this.map { market -> market.toFullEventMarket() }

/**
 * displayName and marketSpecifiers keep their defaults until setOutcomesName fills them during
 * sortMarkets.
 */
fun Outcome.toFullEventOutcome(): FullEventOutcome = FullEventOutcome(
    id = this.id,
    odds = this.odds,
    active = this.active,
    type = this.type,
)

fun List<Outcome>.toFullEventOutcomeList(): List<FullEventOutcome> =
    this.map { outcome -> outcome.toFullEventOutcome() }

fun EventData.Event.toFullEventEvent() = FullEventEvent(
    id = this.id,
    vendorEventId = this.vendorEventId,
    sportId = this.sportId,
    leagueId = this.leagueId,
    status = this.status,
    competitor1Id = this.competitor1Id,
    competitor2Id = this.competitor2Id,
    time = this.time,
    liveMatchTracker = this.liveMatchTracker,
    statisticExist = this.statisticExists
)
