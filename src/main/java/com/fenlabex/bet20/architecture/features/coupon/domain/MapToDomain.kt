/*
 * Converts a coupon response into the coupon domain model, carrying odds and names forward from
 * the previous model so that changes between refreshes can be compared. Each raw bet is sent by
 * its event type to a mapper that builds display names, a result or date line and the odd fields
 * from the lookup lists in the response. Outright bets whose outcome name cannot be found are
 * dropped. The mapped list is then reversed and scanned twice: once for a single coupon-wide
 * status code and once for the product of the odds still in play. A combo boost whose end date has
 * not passed becomes an odds table per selection count, plus the boost odd for the current number
 * of qualifying bets.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

import com.fenlabex.bet20.BET_ACCEPT_ANY_ODDS
import com.fenlabex.bet20.BET_ACCEPT_HIGHER_ODDS
import com.fenlabex.bet20.BET_NEVER_ACCEPT_ANY_ODDS
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil.Companion.changeTimeFormat
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil.Companion.getTimeInHours
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.marketUtils.getMarketNameById
import com.fenlabex.bet20.architecture.features.market.marketUtils.getOutcomeNameById
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.getSportsWithStartTime
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.domain.enums.OutcomeType
import com.fenlabex.core.extensions.orFalse
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.common.Sport
import com.fenlabex.network.model.response.coupon.BetItem
import com.fenlabex.network.model.response.coupon.ComboBoost
import com.fenlabex.network.model.response.coupon.CompetitorItem
import com.fenlabex.network.model.response.coupon.CouponDataModel
import com.fenlabex.network.model.response.coupon.EventDto
import com.fenlabex.network.model.response.coupon.League
import com.fenlabex.network.model.response.coupon.ResultItem
import com.fenlabex.network.model.response.coupon.SeasonItem
import com.fenlabex.network.model.response.coupon.StageItem
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.market.MatchStatus

/**
 * Builds the whole coupon from one response. oldModel is the previously mapped coupon, or null on
 * the first load. acceptStatus is passed to the odds auto-accept check. selectedOutcome and
 * isMulti decide whether a stored previous odd survives the refresh.
 */
fun CouponDataModel.mapToDomain(
    oldModel: CouponDomainModel?,
    apiIsEnabled: Boolean,
    acceptStatus: Int,
    selectedOutcome: IdAndTypeOfEventDto,
    isMulti: Boolean,
    outcomeTypes: HashMap<Long, String>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    matchStatuses: HashMap<Long, MatchStatus>,
    appTranslationsManager: AppTranslationsManager,
    applicationLanguageData: ApplicationLanguageData,
    resourceProvider: ResourceProvider
): CouponDomainModel {
    // A boost survives only while dateTill in millis is not before now. A null boost, or one
    // without dateTill, reads as 0 here, fails the check and becomes null, so every later boost
    // check treats the coupon as having no boost.
    val activeComboBoost = comboBoostResponse
        .takeIf { it?.dateTill?.timeInMillis.orZero() >= System.currentTimeMillis() }
    // Any event type other than the three outright kinds and EVENT also goes through the league
    // mapper. mapNotNull drops bets whose outright mapper returned null. asReversed then gives the
    // coupon the reverse of the response order.
    val mappedBets = bets?.mapNotNull { bet ->
        if (bet.eventType == EventType.EVENT.id) {
            bet.mapToDomainEventType(
                oldModel,
                events,
                competitors,
                players,
                variants,
                results,
                apiIsEnabled,
                acceptStatus,
                selectedOutcome,
                isMulti,
                outcomeTypes,
                marketDescriptionMap,
                matchStatuses,
                appTranslationsManager,
                applicationLanguageData,
                resourceProvider,
                activeComboBoost,
                sports)
        }
        else if (bet.eventType == EventType.OUTRIGHT_LEAGUE.id)
                bet.mapToDomainOutrightLeagueType(
                    leagues.orEmpty(),
                    oldModel,
                    variants,
                    acceptStatus,
                    selectedOutcome,
                    isMulti,
                    competitors,
                    players,
                    seasons,
                    applicationLanguageData,
                    activeComboBoost,
                    marketDescriptionMap,
                    appTranslationsManager,
                    resourceProvider
                )
        else if (bet.eventType == EventType.OUTRIGHT_SEASON.id)
                bet.mapToDomainOutrightSeasonType(
                    oldModel,
                    variants,
                    acceptStatus,
                    selectedOutcome,
                    isMulti,
                    competitors,
                    seasons,
                    applicationLanguageData,
                    activeComboBoost
                )
        else if (bet.eventType == EventType.OUTRIGHT_STAGE.id)
                bet.mapToDomainOutrightStageType(
                    oldModel,
                    variants,
                    acceptStatus,
                    selectedOutcome,
                    isMulti,
                    competitors,
                    stages,
                    applicationLanguageData,
                    activeComboBoost
                )
        else
            bet.mapToDomainOutrightLeagueType(
                leagues.orEmpty(),
                oldModel,
                variants,
                acceptStatus,
                selectedOutcome,
                isMulti,
                competitors,
                players,
                seasons,
                applicationLanguageData,
                activeComboBoost,
                marketDescriptionMap,
                appTranslationsManager,
                resourceProvider
            )
    }?.asReversed()

    // The status and odds product are computed on the mapped and reversed list, so dropped bets
    // count toward neither. Neither result depends on order.
    val outcomeStatuses = outcomeStatusesForCoupon(mappedBets, this)
    val sumOfOdd = sumOfOddsInCoupon(mappedBets)

    // The boost counts its qualifying bets from the raw response bets, not the mapped ones, so a
    // bet dropped by mapNotNull can still count toward the boost.
    return CouponDomainModel(
        mappedBets,
        mappedBets?.size.orZero(),
        outcomeStatuses,
        sumOfOdd,
        activeComboBoost?.mapToDomain(bets.orEmpty())
    )
}

/**
 * Expands the sparse odds map of the boost into one entry per selection count from minSelections
 * to maxSelections. It also picks the odd that matches how many bets qualify.
 */
private fun ComboBoost.mapToDomain(
    bets: List<BetItem>,
): ComboBoostDomainModel {
    // A bet qualifies by the same rule checkComboBoostMember applies to each mapped bet: its
    // member flag is set and its odd lies within the boost's min and max odd.
    val selectedComboEvents = bets.filter { checkComboBoostMember(this, it.isComboBoostMember.orFalse(), odd = it.odds.orZero()) }.size
    // A selection count without its own odd inherits the previous one
    var odd = 1f
    val allOdds = LinkedHashMap<Int, Float>()
    // Example with min 2, max 5 and odds {3: 1.05, 5: 1.1}: the table becomes 2→1.0, 3→1.05,
    // 4→1.05, 5→1.1. If min is greater than max, the loop does not run and the table stays empty.
    for (selections in minSelections..maxSelections) {
        odd = odds?.get(selections) ?: odd
        allOdds[selections] = odd
    }
    // A qualifying count outside the table's range, including 0, falls back to an odd of 1f.
    return ComboBoostDomainModel(
        id = id,
        maxOdd = maxOdd,
        maxSelections = maxSelections,
        minOdd = minOdd,
        minSelections = minSelections,
        odds = allOdds,
        dateFrom = dateFrom,
        dateTill = dateTill,
        odd = allOdds[selectedComboEvents] ?: 1f,
        qualifiedEventsCount = selectedComboEvents
    )
}

/**
 * Maps a bet on a single event. It builds the "competitor1 — competitor2" title, the score, the
 * market and outcome label, and a result line that depends on the event status. It then works out
 * the new odd and how it relates to the odds stored for the same eventId in the previous coupon.
 */
private fun BetItem.mapToDomainEventType(
    oldModel: CouponDomainModel?,
    events: List<EventDto>?,
    competitors: List<CompetitorItem>?,
    players: List<Player>?,
    variants: List<MarketDescription>?,
    results: HashMap<String, ResultItem>?,
    apiIsEnabled: Boolean,
    acceptStatus: Int,
    selectedOutcome: IdAndTypeOfEventDto,
    isMulti: Boolean,
    outcomeTypes: HashMap<Long, String>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    matchStatuses: HashMap<Long, MatchStatus>,
    appTranslationsManager: AppTranslationsManager,
    applicationLanguageData: ApplicationLanguageData,
    resourceProvider: ResourceProvider,
    comboBoostResponse: ComboBoost?,
    sports : List<Sport>?
): BetInCouponDomainModule {
    val selectedEvent = this.event

    // A bet without an event object is treated as ended. setOutcomeStatus then gives it code 102,
    // and the result line stays empty.
    val eventStatus = selectedEvent?.status ?: EventStatus.ENDED

    // The previous bet is matched by eventId alone, so the first old bet with the same event is
    // used.
    val oldOutcome = oldModel?.bets?.find { it.eventId == eventId }

    // A competitor that cannot be found leaves its side empty but keeps the dash, as in "Team A —
    // ".
    val eventName =
        "${ competitors?.find { selectedEvent?.competitor1Id == it?.competitorId }?.name.orEmpty() } — ${competitors?.find { selectedEvent?.competitor2Id == it?.competitorId }?.name.orEmpty()}"

    // Results are keyed by the eventId as a string. Without a result the score is an empty string,
    // not "0:0".
    val score = results?.get(eventId.toString())?.let { item ->
        "${item.team1Score}:${item.team2Score}"
    }.orEmpty()

    // The outcome name is appended after " - " only when it is not empty, so a bare market name
    // has no trailing separator.
    val marketAndOutcomeName = getMarketNameById(
        marketId = this.marketId,
        specifiers = specifiers,
        competitor1 = competitors?.find { selectedEvent?.competitor1Id == it?.competitorId }?.name.orEmpty(),
        competitor2 = competitors?.find { selectedEvent?.competitor2Id == it?.competitorId }?.name.orEmpty(),
        players = players.orEmpty(),
        marketDescriptionMap = marketDescriptionMap,
        appTranslationsManager = appTranslationsManager,
        resourceProvider = resourceProvider
    ) + getOutcomeNameById(
        marketId = marketId,
        outcomeId = outcomeId,
        type = outcomeType,
        specifiers = this.specifiers,
        competitor1 = competitors?.find { selectedEvent?.competitor1Id == it?.competitorId }?.name.orEmpty(),
        competitor2 = competitors?.find { selectedEvent?.competitor2Id == it?.competitorId }?.name.orEmpty(),
        isPlayer = !players.isNullOrEmpty(),
        players = players.orEmpty(),
        variants = variants.orEmpty(),
        outcomeTypes = outcomeTypes,
        appTranslationsManager = appTranslationsManager,
        forFullEvent = false
    ).let { if (it.isNotEmpty()) " - $it" else it }

    // The status name is found through the result's matchStatusId. It is null when there is no
    // result or no match status with that id.
    val status = matchStatuses[
        results?.get(eventId.toString())?.matchStatusId
    ]?.name

    val time = results?.get(eventId.toString())?.clock?.matchTime

    val sportType = sports?.find {selectedEvent?.sportId == it.id}

    // && binds tighter than ||. So ONLINE needs a result entry, but STOPPED builds a live-style
    // line even without one.
    val result = if (
        results?.get(eventId.toString()) != null && eventStatus == EventStatus.ONLINE
        || eventStatus == EventStatus.STOPPED
    ) {
        // Sports listed by getSportsWithStartTime, matched either by sport id or by the sport
        // type, show the start time in hours instead of the match clock.
        val matchTime = if (getSportsWithStartTime().contains(selectedEvent?.sportId) ||
                    getSportsWithStartTime().contains(sportType?.type)) {
            getTimeInHours(selectedEvent?.time.orEmpty())
        } else {
            // substringBefore with the whole string as default keeps only the minutes. "45:12"
            // becomes "45 min", and "45" without a colon also becomes "45 min".
            time?.let { "${it.substringBefore(":", it)} min" }.orEmpty()
        }

        // The two parts are joined as "45 min, <status>". With no match time only the status name
        // shows, and with no status only the time.
        if (status != null){
            "$matchTime${ if (matchTime.isNotEmpty()) ", " else ""}$status"
        } else {
            matchTime
        }
    } else if (eventStatus == EventStatus.LINE) {
        changeTimeFormat(selectedEvent?.time.orEmpty(), applicationLanguageData)
    } else {
        ""
    }

    // With the API switch off, every event bet gets 101, the same code setOutcomeStatus gives a
    // STOPPED event.
    val status_ = if (apiIsEnabled) {
        this.odds.setOutcomeStatus(eventStatus = eventStatus)
    } else {
        101
    }

    val automaticallyAccept = isAutomaticallyAccept(
        acceptStatus = acceptStatus,
        betOdds = odds,
        oldBetOdds = oldOutcome?.odds
    )

    // With no previous bet this compares against an empty string, so it is true only if the new
    // label is also empty.
    val outcomeNameUnchanged = marketAndOutcomeName == oldOutcome?.outcomeName.orEmpty()

    // An odd of exactly 0 is passed on as null.
    val odd = if (odds != 0f) odds else null

    // The stored previous odd is reset to the new odd in four cases: the label changed, the change
    // is auto-accepted, selectedOutcome points at another event of another type outside multi
    // mode, or there is no previous bet. Otherwise the old stored odd is kept, or the new odd if
    // none was stored.
    val oldOdd: Float? = if (
        !outcomeNameUnchanged ||
        automaticallyAccept ||
        selectedOutcome.eventId != eventId && selectedOutcome.eventType != eventType && !isMulti ||
        oldOutcome == null
    ) {
        odd
    } else {
        oldOutcome.oldOdds ?: odd
    }

    // Unlike the value above, this ignores auto-accept and the selected outcome. Example: an old
    // stored odd of 1.8, a new odd of 2.0, the same label and auto-accept set: the value above
    // becomes 2.0 but this one stays 1.8.
    val currentOdd: Float? = if (
        !outcomeNameUnchanged ||
        oldOutcome == null
    ) {
        odd
    } else {
        oldOutcome.oldOdds ?: odd
    }
    // The top flags come as numbers; any non-zero value, including a negative one, counts as true.
    val isTop = selectedEvent?.isTop.orZero() != 0
    val isTopLive = selectedEvent?.isTopLive.orZero() != 0
    return BetInCouponDomainModule(
        eventId,
        marketId,
        outcomeId,
        outcomeType,
        specifiers,
        odd,
        currentOdd,
        oldOdd,
        markerStatusId,
        stake,
        freebetId,
        riskFreebetId,
        eventStatus,
        eventName,
        score,
        marketAndOutcomeName,
        result,
        selectedEvent?.sportId.orZero(),
        status_,
        outcomeNameUnchanged,
        eventType,
        selectedEvent?.leagueId.orZero(),
        checkComboBoostMember(
            comboBoost = comboBoostResponse,
            isComboBoostMember = isComboBoostMember.orFalse(),
            odd = odds.orZero()
        ),
        isComboBoostMember.orFalse(),
        isTop,
        isTopLive
    )
}

/**
 * Example: a boost with min 1.2 and max 5.0 accepts a flagged bet at 1.5 but rejects one at 1.1 or
 * 6.0. A missing minOdd reads as 0.
 */
private fun checkComboBoostMember(
    comboBoost: ComboBoost?,
    isComboBoostMember: Boolean,
    odd: Float
) : Boolean {
    val minOdd = comboBoost?.minOdd.orZero()
    return comboBoost != null && isComboBoostMember && odd >= minOdd && odd <= comboBoost.maxOdd
}

/**
 * Maps an outright bet on a league. The league is matched by leagueId equal to the bet's eventId
 * and supplies the sport, the league id and the end date shown as the result. The bet is dropped,
 * by returning null, when a non-competitor outcome is not found among the variants.
 */
private fun BetItem.mapToDomainOutrightLeagueType(
    leagues: List<League>,
    oldModel: CouponDomainModel?,
    variants: List<MarketDescription>?,
    acceptStatus: Int,
    selectedOutcome: IdAndTypeOfEventDto,
    isMulti: Boolean,
    competitors: List<CompetitorItem>?,
    players: List<Player>?,
    seasons: List<SeasonItem>?,
    applicationLanguageData: ApplicationLanguageData,
    comboBoostResponse: ComboBoost?,
    marketDescriptionMap: Map<Long, MarketDescription>,
    translations: AppTranslationsManager,
    resourceProvider: ResourceProvider
) : BetInCouponDomainModule? {

    val selectedEvent = this.event

    val current = this.odds

    val oldOutcome = oldModel?.bets?.find { eventId == it.eventId }

    val team1Name = competitors?.find { selectedEvent?.competitor1Id == it.competitorId }?.name

    val team2Name = competitors?.find { selectedEvent?.competitor2Id == it.competitorId }?.name

    val outcome = leagues.find { it.leagueId == this.eventId }

    // For competitor outcomes a missing competitor gives an empty name and keeps the bet. Only the
    // variant branch can be null and reach the early return.
    val outcomeNAme = when (outcomeType) {
        OutcomeType.COMPETITOR.id -> competitors?.find { it.competitorId.toLong() == outcomeId }?.name.orEmpty()
        else -> variants?.find { it.id.toLong() == outcomeId }?.name
    } ?: return null

    // A variant name for the market wins. Otherwise the shared market-name builder is used with
    // the event's competitor names. The outcome follows after ": ".
    val nameOfMarket = (variants?.find { it.id.toLong() == this.marketId }?.name
        ?: getMarketNameById(
            marketId = this.marketId,
            specifiers = this.specifiers,
            competitor1 = team1Name.orEmpty(),
            competitor2 = team2Name.orEmpty(),
            players = players.orEmpty(),
            marketDescriptionMap = marketDescriptionMap,
            appTranslationsManager = translations,
            resourceProvider = resourceProvider
        )) + "${if (outcomeNAme.isNotEmpty()) ": " else ""}$outcomeNAme"

    // Outright bets get a fixed code of 100. getOutcomeStatus reads their market status instead
    // when the coupon status is worked out.
    val outcomeStatus_ = 100

    val sameOutcomeName = nameOfMarket == oldOutcome?.outcomeName.orEmpty()

    val isAccent = isAutomaticallyAccept(
        acceptStatus = acceptStatus,
        betOdds = current,
        oldBetOdds = oldOutcome?.odds
    )

    // Uses the same reset rule as event bets, with the raw odd: a 0 odd is not turned into null
    // here.
    val oldOdd: Float? = if (
        !sameOutcomeName
            || isAccent
            || selectedOutcome.eventId != eventId
                && selectedOutcome.eventType != eventType
                && !isMulti
            || oldOutcome == null
    ) {
        current
    } else {
        oldOutcome.oldOdds ?: current
    }

    val currentOdd: Float? = if (
        !sameOutcomeName ||
        oldOutcome == null
    ) {
        current
    } else {
        oldOutcome.oldOdds ?: current
    }
    // A league that is not found gives an empty date, sport 0 and league 0.
    val date = outcome?.endDate.orEmpty()

    val sportId = outcome?.sportId.orZero()
    val isTop = selectedEvent?.isTop.orZero() != 0
    val isTopLive = selectedEvent?.isTopLive.orZero() != 0

    return BetInCouponDomainModule(
        this.eventId,
        this.marketId,
        this.outcomeId,
        this.outcomeType,
        this.specifiers,
        current,
        currentOdd,
        oldOdd,
        this.markerStatusId,
        this.stake,
        this.freebetId,
        this.riskFreebetId,
        EventStatus.LINE,
        "",
        "",
        nameOfMarket,
        changeTimeFormat(date, applicationLanguageData),
        sportId.toLong(),
        outcomeStatus_,
        sameOutcomeName,
        this.eventType,
        outcome?.leagueId.orZero(),
        checkComboBoostMember(
            comboBoost = comboBoostResponse,
            isComboBoostMember = isComboBoostMember.orFalse(),
            odd = odds.orZero()
        ),
        isComboBoostMember.orFalse(),
        isTop,
        isTopLive
    )
}

/**
 * Finds the season whose seasonId equals the bet's eventId and passes its end date, sport and
 * league to the shared outright mapper. A season that is not found gives an empty date and zero
 * ids.
 */
private fun BetItem.mapToDomainOutrightSeasonType(
    oldModel: CouponDomainModel?,
    variants: List<MarketDescription>?,
    acceptStatus: Int,
    selectedOutcome: IdAndTypeOfEventDto,
    isMulti: Boolean,
    competitors: List<CompetitorItem>?,
    seasons: List<SeasonItem>?,
    applicationLanguageData: ApplicationLanguageData,
    comboBoostResponse: ComboBoost?
) : BetInCouponDomainModule? {
    return mapToDomainOutrightType(
        oldModel = oldModel,
        variants = variants,
        acceptStatus = acceptStatus,
        selectedOutcome = selectedOutcome,
        isMulti = isMulti,
        competitors = competitors,
        date = seasons?.find { it.seasonId == this.eventId }?.endDate ?: "",
        sportId = seasons?.find { it.seasonId == this.eventId }?.sportId?.toLong() ?: 0,
        leagueId = seasons?.find { it.seasonId == this.eventId }?.leagueId ?: 0,
        applicationLanguageData = applicationLanguageData,
        comboBoostResponse = comboBoostResponse
    )
}

/**
 * Same as the season variant, but the date, sport and league come from the stage matched by
 * stageId.
 */
private fun BetItem.mapToDomainOutrightStageType(
    oldModel: CouponDomainModel?,
    variants: List<MarketDescription>?,
    acceptStatus: Int,
    selectedOutcome: IdAndTypeOfEventDto,
    isMulti: Boolean,
    competitors: List<CompetitorItem>?,
    stages: List<StageItem>?,
    applicationLanguageData: ApplicationLanguageData,
    comboBoostResponse: ComboBoost?
) : BetInCouponDomainModule? {
    return mapToDomainOutrightType(
        oldModel = oldModel,
        variants = variants,
        acceptStatus = acceptStatus,
        selectedOutcome = selectedOutcome,
        isMulti = isMulti,
        competitors = competitors,
        date = stages?.find { it.stageId == this.eventId }?.endDate ?: "",
        sportId = stages?.find { it.stageId == this.eventId }?.sportId?.toLong() ?: 0,
        leagueId = stages?.find { it.stageId == this.eventId }?.leagueId ?: 0,
        applicationLanguageData = applicationLanguageData,
        comboBoostResponse = comboBoostResponse
    )
}

/**
 * Shared mapper for season and stage outrights. The caller supplies the date, sport and league.
 * The names come only from variants, and the event title and score stay empty.
 */
private fun BetItem.mapToDomainOutrightType(
    oldModel: CouponDomainModel?,
    variants: List<MarketDescription>?,
    acceptStatus: Int,
    selectedOutcome: IdAndTypeOfEventDto,
    isMulti: Boolean,
    competitors: List<CompetitorItem>?,
    date: String,
    sportId: Long,
    leagueId: Long,
    applicationLanguageData: ApplicationLanguageData,
    comboBoostResponse: ComboBoost?
) : BetInCouponDomainModule? {

    val selectedEvent = this.event

    val current = this.odds

    val oldOutcome = oldModel?.bets?.find { eventId == it.eventId }

    val team1Name = competitors?.find { selectedEvent?.competitor1Id == it.competitorId }?.name

    val team2Name = competitors?.find { selectedEvent?.competitor2Id == it.competitorId }?.name

    // With no variant for the outcome, the bet is dropped from the coupon.
    val outcomeNAme = variants?.find { it.id.toLong() == this.outcomeId }?.name ?: return null

    // A missing market variant leaves the market part empty, so the label starts with ": ".
    val nameOfMarket = (variants?.find { it.id.toLong() == this.marketId }?.name.orEmpty()) + "${if (outcomeNAme.isNotEmpty()) ": " else ""}$outcomeNAme"

    val outcomeStatus_ = 100

    val sameOutcomeName = nameOfMarket == oldOutcome?.outcomeName.orEmpty()

    val isAccent = isAutomaticallyAccept(
        acceptStatus = acceptStatus,
        betOdds = current,
        oldBetOdds = oldOutcome?.odds
    )

    // Same previous-odd reset rule as for the event and league bets.
    val oldOdd: Float? = if (
        !sameOutcomeName
        || isAccent
        || selectedOutcome.eventId != eventId
            && selectedOutcome.eventType != eventType
            && !isMulti
        || oldOutcome == null
    ) {
        current
    } else {
        oldOutcome.oldOdds ?: current
    }

    val currentOdd: Float? = if (
        !sameOutcomeName ||
        oldOutcome == null
    ) {
        current
    } else {
        oldOutcome.oldOdds ?: current
    }

    val isTop = selectedEvent?.isTop.orZero() != 0
    val isTopLive = selectedEvent?.isTopLive.orZero() != 0

    return BetInCouponDomainModule(
        this.eventId,
        this.marketId,
        this.outcomeId,
        this.outcomeType,
        this.specifiers,
        current,
        currentOdd,
        oldOdd,
        this.markerStatusId,
        this.stake,
        this.freebetId,
        this.riskFreebetId,
        EventStatus.LINE,
        "",
        "",
        nameOfMarket,
        changeTimeFormat(date, applicationLanguageData),
        sportId,
        outcomeStatus_,
        sameOutcomeName,
        this.eventType,
        leagueId,
        checkComboBoostMember(
            comboBoost = comboBoostResponse,
            isComboBoostMember = isComboBoostMember.orFalse(),
            odd = odds.orZero()
        ),
        isComboBoostMember.orFalse(),
        isTop,
        isTopLive
    )
}

// Bet  status
private fun Float?.setOutcomeStatus(eventStatus: EventStatus) : Int {
    // Checks run in order. ONLINE or LINE with a null or non-positive odd falls through to 104.
    // CLOSED and DEAD share 103.
    return when {
        (eventStatus == EventStatus.ONLINE || eventStatus == EventStatus.LINE) && this != null && this > 0 -> 100
        eventStatus == EventStatus.STOPPED -> 101
        eventStatus == EventStatus.ENDED -> 102
        eventStatus == EventStatus.CLOSED -> 103
        eventStatus == EventStatus.DEAD -> 103
        else -> 104
    }
}

/**
 * Example with higher odds only: 1.8 rising to 2.0 is accepted, while 2.0 falling to 1.8, equal
 * odds or a missing previous odd are not. An unknown acceptStatus never accepts.
 */
private fun isAutomaticallyAccept(
    acceptStatus: Int,
    betOdds: Float?,
    oldBetOdds: Float?
): Boolean {
    return when (acceptStatus) {
        BET_NEVER_ACCEPT_ANY_ODDS -> false
        BET_ACCEPT_HIGHER_ODDS -> {
            oldBetOdds != null
                    && betOdds != null
                    && betOdds > oldBetOdds
        }
        BET_ACCEPT_ANY_ODDS -> true
        else -> false
    }
}

/**
 * Folds every mapped bet into one coupon code from 0 to 4. A bet whose event is gone from the new
 * response counts as finished. Among the rest, codes 102, 103 and 104 form one group and 101
 * another.
 */
private fun outcomeStatusesForCoupon(mappedCoupon: List<BetInCouponDomainModule>?, newModel: CouponDataModel): Int {
    // With a null list the size is null, no equality holds and the result is 0. With an empty list
    // all counts equal 0, so the result is 4.
    val realSize = mappedCoupon?.size

    var isEventFinished = 0
    var isOutcomeSuspendedOrDeactivatedAtAll = 0
    var isOutcomeSuspendedAtAll = 0

    mappedCoupon?.forEach {
        // For event bets the raw bet must still carry an event object. For outrights the stage,
        // league or season must still be in its list. Any other event type counts as gone.
        val checkIdEvent = if (it.eventType == EventType.EVENT.id) newModel.bets?.find { item ->
            it.eventId == item.eventId
        }?.event != null
        else if (it.eventType == EventType.OUTRIGHT_STAGE.id) newModel.stages?.find { item ->
            it.eventId == item.stageId
        } != null
        else if (it.eventType == EventType.OUTRIGHT_LEAGUE.id) newModel.leagues?.find { item ->
            it.eventId == item.leagueId
        } != null
        else if (it.eventType == EventType.OUTRIGHT_SEASON.id) newModel.seasons?.find { item ->
            it.eventId == item.seasonId
        } != null else false
        if (checkIdEvent) {
            when {
                getOutcomeStatus(it) == 104 ||
                        getOutcomeStatus(it) == 102 ||
                        getOutcomeStatus(it) == 103
                -> ++isOutcomeSuspendedOrDeactivatedAtAll
                getOutcomeStatus(it) == 101 -> ++isOutcomeSuspendedAtAll
            }
        } else {
            // The event is no longer present in the new coupon data
            ++isEventFinished
        }
    }

    // Example with three present bets, one at 101 and two at 103: the group counts are 2 and 1,
    // neither fills the coupon alone, but together they reach 3, so the result is 2.
    return when {
        isEventFinished == realSize -> 4
        isOutcomeSuspendedOrDeactivatedAtAll == realSize -> 3
        isOutcomeSuspendedAtAll == realSize -> 2
        isOutcomeSuspendedAtAll + isOutcomeSuspendedOrDeactivatedAtAll == realSize -> 2
        // Finished bets are in neither group, so a mix of finished bets and grouped bets falls
        // through to 1 when at least one is in the 102/103/104 group.
        isOutcomeSuspendedOrDeactivatedAtAll > 0 -> 1

        else -> 0
    }
}

/**
 * Event bets use their stored code, while outrights map market status ACTIVE, SUSPENDED and
 * DEACTIVATED to 100, 101 and 103.
 */
private fun getOutcomeStatus(item: BetInCouponDomainModule) : Int {
    return if (item.eventType == EventType.EVENT.id) {
        item.outcomeStatus
    }
    else if (item.eventType == EventType.OUTRIGHT_LEAGUE.id
        || item.eventType == EventType.OUTRIGHT_SEASON.id
        || item.eventType == EventType.OUTRIGHT_STAGE.id) {
        when(item.markerStatus) {
            MarketStatus.ACTIVE -> 100
            MarketStatus.SUSPENDED -> 101
            MarketStatus.DEACTIVATED -> 103
        }
    }
    else
        item.outcomeStatus
}

/**
 * Multiplies, rather than adds, the odds of bets that are LINE or ONLINE with a positive odd,
 * starting from 1.0. Example: 1.5 and 2.0 in LINE plus 3.0 in STOPPED give 3.0. An empty or null
 * list gives 1.0.
 */
private fun sumOfOddsInCoupon(mappedCoupon: List<BetInCouponDomainModule>?): Double {
    var sumOfOdds = 1.0
    mappedCoupon?.forEach {
        val isEventWasSuspendedOrNotAvailableAnymore =
            if (it.eventStatus == EventStatus.LINE || it.eventStatus == EventStatus.ONLINE)
                if (it.odds != null && it.odds > 0)
                    true
                else
                    false
            else
                false
        // The non-null assertion holds because the flag is true only after the odd was checked to
        // be non-null and above 0.
        if (isEventWasSuspendedOrNotAvailableAnymore) sumOfOdds *= it.odds!!
    }

    return sumOfOdds
}
