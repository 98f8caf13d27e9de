/*
 * Turns one page of the bet-history network response into the domain model that the my-bets views
 * read, and formats stakes, wins, odds and dates as display strings. mapToDomain is the entry
 * point. returnNewModel builds one entry per bet and branches on bet type into a single layout or
 * a multi layout with per-selection statuses. addPageValueToAllBets then stamps the requested page
 * on every entry, and addBets appends the page behind the model already loaded. Per-selection
 * texts come from returnDto, which dispatches on the selection's event type to an event helper or
 * to season and stage outright helpers that share returnDtoOutrightTypeSub. Every id is resolved
 * against lists carried in the same response, such as events, competitors, results, seasons,
 * stages and variants.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.map

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.coupon.domain.EventType
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.marketUtils.getMarketNameById
import com.fenlabex.bet20.architecture.features.market.marketUtils.getOutcomeNameById
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.BetHistoryRiskFreeBet
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetsDomainModel
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetsMultiBetDomainOverview
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetsMultibetDomain
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetsTypeDomain
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.core.domain.enums.BonusType
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.network.model.response.Cashout
import com.fenlabex.network.model.response.MyBetDataModel
import com.fenlabex.network.model.response.MyBetsResponseDataModel
import com.fenlabex.network.model.response.common.Detail
import com.fenlabex.network.model.response.common.Sport
import com.fenlabex.network.model.response.events.Event
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.market.MatchStatus

/**
 * Builds the model for this page and, unless isForMultibet is set or page is 1, merges it behind
 * oldModel. For example, page 3 with 10 old bets and 10 new ones yields 20 bets, and only the new
 * 10 carry page 3.
 */
fun mapToDomain(
    page: Int,
    isForMultibet: Boolean,
    newModel: MyBetsResponseDataModel?,
    oldModel: MyBetsDomainModel?,
    resourceProvider: ResourceProvider,
    statuses: String,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    matchStatuses: HashMap<Long, MatchStatus>,
    appTranslationsManager: AppTranslationsManager,
    applicationLanguageData: ApplicationLanguageData,
    oddFormat: OddsFormatType
): MyBetsDomainModel? {

    // returnNewModel always constructs a model, even for a null response; in that case bets is
    // null and every overview list is empty.
    var newModelFinal: MyBetsDomainModel? = returnNewModel(
        newModel = newModel,
        resourceProvider = resourceProvider, statuses = statuses, matchStatuses = matchStatuses,
        marketDescriptionMap = marketDescriptionMap, outcomeTypes = outcomeTypes,
        appTranslationsManager = appTranslationsManager, applicationLanguageData = applicationLanguageData,
        oddFormat = oddFormat
    )

    // Stamping happens before the merge, so only the freshly loaded bets get this page number and
    // older entries keep the page they were stamped with earlier.
    newModelFinal = addPageValueToAllBets(newModelFinal, page)

    // Multibet callers get the current page alone, and oldModel is ignored.
    if(isForMultibet) return newModelFinal

    // Any page other than 1 is appended to oldModel, while page 1 replaces it, so reloading from
    // the first page drops the bets accumulated before.
    return if(page != 1)
        addBets(newModel = newModelFinal, oldModel = oldModel)
    else
        newModelFinal
}

/**
 * Maps every bet in the response to a MyBetsDomainModelBets and copies the response's side lists
 * into OverviewData, replacing a missing list with an empty one. Bet type 0 builds the
 * betSlip_Singles layout and type 1 the betSlip_MultiBet layout. Any other type keeps the shared
 * fields but gets no type or multi overview.
 */
private fun returnNewModel(
    newModel: MyBetsResponseDataModel?,
    resourceProvider: ResourceProvider,
    statuses: String,
    matchStatuses: HashMap<Long, MatchStatus>,
    marketDescriptionMap: Map<Long, MarketDescription>,
    outcomeTypes: HashMap<Long, String>,
    appTranslationsManager: AppTranslationsManager,
    applicationLanguageData: ApplicationLanguageData,
    oddFormat: OddsFormatType
) = MyBetsDomainModel(

    bets = newModel?.bets?.bets?.let { bets ->

        bets.map { bet->

            val ts = DateUtil.getStringDate(
                time = bet.ts * 1000,
                applicationLanguageData = applicationLanguageData
            )

            // Stake after excise tax; it is displayed unless the bet is a free bet or cashed out.
            val betAmount = bet.taxesData.betAmountAfterExciseTax

            // Any nonzero free-bet amount marks the bet as free, which switches the shown stake to
            // freeBetAmount and the shown win to the potential win.
            val freeBet = bet.freeBetAmount != 0.0

            // Running product of the multi selections' odds; it stays 0.0 for singles and for a
            // multi with no details.
            var odds = 0.0

            // Only the single branch sets relations, so multis always leave it null; event is set
            // by both branches.
            var relations: Relations? = null
            var event: Event? = null
            var myBetsTypeDomain: MyBetsTypeDomain?
            var multiBetDomainOverview: MyBetsMultiBetDomainOverview?
            var teamScores: TeamsScores? = TeamsScores()

            // Singles never show per-selection status chips, so their statusesHolder is this empty
            // list.
            val noSelectionStatuses = emptyList<Int>()

            // Copies the cashout amount and error fields into a new Cashout for the domain entry.
            val cashout = Cashout(
                amount = bet.cashout.amount,
                errorCode = bet.cashout.errorCode,
                errorMessage = bet.cashout.errorMessage
            )

            // Risk-free data exists only for RISK_FREE_BET bonuses; a missing returnType falls
            // back to FREE_BET, and the return amount is formatted in the bet's currency.
            val isRiskFree = if (bet.bonusType == BonusType.RISK_FREE_BET) BetHistoryRiskFreeBet(
                returnType = bet.returnType ?: RiskFreeBetReturnType.FREE_BET,
                returnAmount = formatAmount(bet.returnAmount, bet.currency)
            ) else null

            when (bet.type) {

                0 -> {

                    // These stay empty when the bet has no details, so the single layout then
                    // shows blank odds, win, teams and market texts.
                    var odd = ""
                    var displayWin = ""
                    var teamsText = ""
                    var marketNameText = ""

                    if(bet.details.isNullOrEmpty())  Unit
                    else {

                        // Only the first detail is shown; any further details are ignored in this
                        // branch.
                        val detail = bet.details[0]

                        // The detail's odds are passed to oddsToString as a Float and rendered in
                        // the user's odds format.
                        val oddsDouble = detail.value.toFloat()

                        odd = oddsToString(oddsDouble, oddFormat)

                        val possibleWin = formatAmount(bet.taxesData.potentialWinAmount, bet.currency)

                        // Won and cashed-out bets show the actual win amount, and every other
                        // status shows the potential win after taxes.
                        val win = if (bet.status == BetStatus.WIN.value || bet.status == BetStatus.CASHOUTED.value) {
                            formatAmount(bet.win, bet.currency)
                        } else {
                            formatAmount(bet.taxesData.potentialWinAmount, bet.currency)
                        }

                        // Free bets always show the potential win, even once settled.
                        displayWin = if (freeBet) possibleWin else win

                        // isMultiBet=false makes the outright helpers put the season or stage name
                        // into teamsText and the formatted end date into eventStatusText.
                        val dto = returnDto(
                            detail = detail,
                            bet = bet, newModel = newModel,
                            marketDescriptionMap = marketDescriptionMap,
                            appTranslationsManager = appTranslationsManager,
                            outcomeTypes = outcomeTypes,
                            applicationLanguageData = applicationLanguageData,
                            isMultiBet = false,
                            resourceProvider = resourceProvider,
                            oddFormat = oddFormat
                        )

                        // Null texts from the outright helpers become empty strings here.
                        teamsText = dto.teamsText ?: ""

                        marketNameText = dto.marketText ?: ""

                        relations = dto.relations

                        event = dto.eventToSend

                        // Outright selections return null scores, which replaces the default empty
                        // TeamsScores.
                        teamScores = dto.teamsScores
                    }

                    // Singles show the market line, hide the status holder and draw the teams text
                    // at half opacity.
                    myBetsTypeDomain = MyBetsTypeDomain(
                        typeText = R.string.betSlip_Singles,
                        marketTextVisibility = true,
                        statusesHolderVisibility = false,
                        textCoefficient = odd,
                        possibleWinText = displayWin,
                        teamsText = teamsText,
                        teamsTextAlpha = 0.5f,
                        marketText = marketNameText,
                        statusesHolder = noSelectionStatuses,
                        hasPending = null,
                        teamsScores = teamScores
                    )

                    multiBetDomainOverview = null
                }
                1 -> {

                    // Header counting all details, e.g. 3 details give "3 " followed by the
                    // outcomes and colon strings.
                    val typeOfBetString = "${bet.details.size} ${resourceProvider.getString(R.string.outcomes)}${resourceProvider.getString(R.string.colon)}"

                    val multiBetData = arrayListOf<MyBetsMultibetDomain>()

                    // One entry per selection, collapsed to WIN, LOSE, RETURN or OTHER, for the
                    // status strip.
                    val selectionStatuses = arrayListOf<Int>()

                    // Set once any selection collapses to OTHER, and passed on as hasPending.
                    var hasOther = false

                    bet.details.forEachIndexed { index, detail ->

                        val eventId = detail.eventId

                        // Index 0 seeds the product instead of multiplying onto 0.0, e.g. odds of
                        // 1.5, 2.0 and 3.0 give 1.5, then 3.0, then 9.0.
                        odds = if (index == 0)
                            detail.value
                        else odds * detail.value

                        var betStatusText: String
                        val betStatus: MyBetStatus
                        val betStatusColor: Int
                        val betStatusColorText: Int
                        val statusColor: Boolean

                        // Settled statuses get the finish label and fixed colours, and any other
                        // status is treated as pending and labelled from live data.
                        when (detail.status) {

                            BetStatus.WIN.value -> {
                                betStatusText = resourceProvider.getString(R.string.finish)
                                betStatus = MyBetStatus.MY_BET_WIN
                                betStatusColor = R.drawable.bg_mybet_won
                                betStatusColorText = R.string.betStatusWon
                                statusColor = false
                            }

                            BetStatus.LOSE.value -> {
                                betStatusText = resourceProvider.getString(R.string.finish)
                                betStatus = MyBetStatus.MY_BET_LOSE
                                betStatusColor = R.drawable.bg_mybet_lost
                                betStatusColorText = R.string.betStatusLose
                                statusColor = false
                            }

                            BetStatus.RETURN.value -> {
                                betStatusText = resourceProvider.getString(R.string.finish)
                                betStatus = MyBetStatus.MY_BET_RETURN
                                betStatusColor = R.drawable.bg_mybet_return
                                betStatusColorText = R.string.betStatusReturn
                                statusColor = false
                            }

                            // Cashed-out selections reuse the won background but keep their own
                            // label.
                            BetStatus.CASHOUTED.value -> {
                                betStatusText = resourceProvider.getString(R.string.finish)
                                betStatus = MyBetStatus.MY_BET_CASHOUTED
                                betStatusColor = R.drawable.bg_mybet_won
                                betStatusColorText = R.string.betStatusCashouted
                                statusColor = false
                            }

                            else -> {

                                var sportId: Long? = null
                                var sport: Sport? = null

                                // The live result and event are looked up by the selection's event
                                // id; either may be absent, which leaves the clock text empty and
                                // the match status null.
                                val result = newModel?.bets?.results?.firstOrNull { it.eventId == eventId }

                                val event = newModel?.bets?.events?.find { it.id == detail.eventId }

                                sportId = event?.sportId

                                sport = newModel?.bets?.sports?.find { it.id == sportId }

                                // Sports in sportsWithStartTime, matched either by sport id or by
                                // sport type, show the start time in hours; other sports show the
                                // match clock minutes.
                                val eventTime = if (sportsWithStartTime.contains(sportId) || sportsWithStartTime.contains(sport?.type)) {

                                    val time = DateUtil.getTimeInHours(detail.eventTime)

                                    "$time, "
                                } else result?.clock?.matchTime?.let {
                                    // Only the text before the first colon is kept, so a clock of
                                    // "45:12" gives "45", then the min string and ", ". An empty
                                    // clock gives "".
                                    if (it.isEmpty()) "" else "${it.substringBefore(":")} ${resourceProvider.getString(R.string.min)}, "
                                } ?: ""

                                // The status is looked up by the result's matchStatusId, so
                                // without a result the lookup key is null.
                                val matchStatus = matchStatuses[result?.matchStatusId]

                                // A missing match status counts as id 0, which turns off the
                                // status icon flag below.
                                val betId = matchStatus?.id ?: 0L

                                // Events still in the line show their start time instead of the live status
                                betStatusText = if (event?.status == EventStatus.LINE) {
                                    DateUtil.changeTimeFormat(detail.eventTime, applicationLanguageData)
                                } else {
                                    "$eventTime${matchStatus?.name}"
                                }

                                betStatus = MyBetStatus.PENDING
                                betStatusColor = R.drawable.bg_mybet_pending
                                betStatusColorText = R.string.betStatusPending
                                // The icon flag is true only when a match status with a nonzero id
                                // was found.
                                statusColor = betId.toInt() != 0
                            }
                        }

                        // isMultiBet=true makes the outright helpers leave teamsText empty and
                        // move the season or stage name into eventStatusText.
                        val dto = returnDto(
                            detail = detail,
                            bet = bet,
                            newModel = newModel,
                            marketDescriptionMap = marketDescriptionMap,
                            appTranslationsManager = appTranslationsManager,
                            outcomeTypes = outcomeTypes,
                            applicationLanguageData = applicationLanguageData,
                            isMultiBet = true,
                            resourceProvider = resourceProvider,
                            oddFormat = oddFormat
                        )

                        val teamsText = dto.teamsText

                        val marketNameText = dto.marketText

                        val detailRelations = dto.relations

                        // Overwrites the bet-level event on each selection, so after the loop the
                        // bet carries the last selection's event, which is null for outrights.
                        event = dto.eventToSend

                        val sportIcon = dto.sportIcon

                        val coff = dto.textCoefficient

                        val matchStatusText = dto.eventStatusText

                        // Text from the helper wins over the label computed above; event-type
                        // selections return null here and keep that label.
                        betStatusText = matchStatusText ?: betStatusText

                        // Selections whose eventType is not 0 carry their leagueId as outrightId,
                        // and the rest get null.
                        val leagueId = run { if (detail.eventType != 0) detail.leagueId else null }

                        val results = dto.teamsScores

                        val vendorEventId = detail.vendorEventId

                        multiBetData.add(

                            MyBetsMultibetDomain(
                                eventStatusIcon = statusColor,
                                eventStatusText = betStatusText,
                                statusTextBackground = betStatusColor,
                                statusText = betStatusColorText,
                                betStatus = betStatus,
                                sportIcon = sportIcon,
                                teamsText = teamsText,
                                marketText = marketNameText,
                                textCoefficient = coff,
                                event = event,
                                relations = detailRelations,
                                teamsScores =  results,
                                outrightId =  leagueId,
                                vendorEventId = vendorEventId
                            )
                        )

                        val betStatusInt = detail.status

                        // Only WIN, LOSE and RETURN are kept; every other status, CASHOUTED
                        // included, is recorded as OTHER and marks the bet as having pending
                        // selections.
                        val betStatusList = if(betStatusInt == BetStatus.WIN.value || betStatusInt == BetStatus.LOSE.value || betStatusInt == BetStatus.RETURN.value)
                            betStatusInt
                        else
                            BetStatus.OTHER.value

                        if(betStatusList == BetStatus.OTHER.value) hasOther = true

                        selectionStatuses.add(betStatusList)
                    }

                    val size = bet.details.size

                    // The odds product is narrowed to Float once and used for both coefficient
                    // texts.
                    val oddsFloat = odds.toFloat()

                    val oddsText = oddsToString(oddsFloat, oddFormat)

                    val possibleWin = formatAmount(bet.taxesData.potentialWinAmount, bet.currency)

                    // Same win rule as singles: an actual win for won or cashed-out bets,
                    // otherwise the potential win after taxes.
                    val win = if (bet.status == BetStatus.WIN.value || bet.status == BetStatus.CASHOUTED.value) {
                        formatAmount(bet.win, bet.currency)
                    } else {
                        formatAmount(bet.taxesData.potentialWinAmount, bet.currency)
                    }

                    val displayWin = if (freeBet) possibleWin else win

                    // A multi's stake shows freeBetAmount for free bets and otherwise the
                    // after-tax amount.
                    val stake = if (freeBet)
                        formatAmount(bet.freeBetAmount.toFloat(), bet.currency)
                    else
                        formatAmount(betAmount, bet.currency)

                    // Multis hide the market line, show the status holder and put the
                    // outcome-count header in the teams slot at full opacity.
                    myBetsTypeDomain = MyBetsTypeDomain(
                        typeText = R.string.betSlip_MultiBet,
                        marketTextVisibility = false, statusesHolderVisibility = true,
                        textCoefficient = oddsText, possibleWinText = displayWin,
                        teamsText = typeOfBetString,
                        teamsTextAlpha = 1f,
                        marketText = "",
                        statusesHolder = selectionStatuses,
                        hasPending = hasOther,
                        teamsScores = null
                    )

                    // page here is the response's own value; addPageValueToAllBets later changes
                    // only the outer entry's page, not this overview's.
                    multiBetDomainOverview = MyBetsMultiBetDomainOverview(
                        date = ts,
                        size = size,
                        stake = stake,
                        possible = displayWin,
                        coefficient = oddsToString(oddsFloat, oddFormat),
                        status = bet.status,
                        page = bet.page,
                        myBetsMultibetDomain = multiBetData
                    )
                }
                else -> {
                    // Unknown bet types get no type or overview data but still produce an entry
                    // with stake, id, date and cashout.
                    myBetsTypeDomain = null
                    multiBetDomainOverview = null
                }
            }

            // The response's page value; addPageValueToAllBets replaces it with the requested
            // page.
            val returnAmount = bet.page

            val betIdText = "ID ${bet.betId}"
            // The stake label takes the free-bet amount first, then the raw amount for cashed-out
            // bets, and otherwise the after-tax amount.
            val stakeText = when{
                freeBet -> formatAmount(bet.freeBetAmount, bet.currency)
                bet.status == BetStatus.CASHOUTED.value -> formatAmount(bet.amount, bet.currency)
                else -> formatAmount(betAmount, bet.currency)
            }

            // hasCashoutAmount only tests the cashout amount for null, so an amount of zero still
            // counts.
            MyBetsDomainModel.MyBetsDomainModelBets(
                status = bet.status,
                details = bet.details,
                couponId = bet.couponId,
                betId = bet.betId.toLong(),
                myBetType = myBetsTypeDomain,
                myBetsMultiBetOverview = multiBetDomainOverview,
                betText = stakeText,
                idText = betIdText,
                dateText = ts,
                relations = relations,
                type = bet.type,
                event = event,
                isFreeBet = freeBet,
                page = returnAmount,
                cashout = cashout,
                win = bet.win,
                hasCashoutAmount = bet.cashout.amount != null,
                currencyCode = bet.currency,
                isShareable = bet.shareable,
                riskFreeBet = isRiskFree
            )

        }
    },

    statuses = statuses,

    overviewData = MyBetsDomainModel.OverviewData(
        events = newModel?.bets?.events ?: emptyList(),
        competitors = newModel?.bets?.competitors ?: emptyList(),
        results = newModel?.bets?.results ?: emptyList(),
        leagues = newModel?.bets?.leagues ?: emptyList(),
        players = newModel?.bets?.players ?: emptyList(),
        sportCategories = newModel?.bets?.sportCategories ?: emptyList()
    )
)

/**
 * Appends newModel's bets and overview lists behind oldModel's, and returns newModel unchanged
 * when oldModel is null.
 */
private fun addBets(newModel: MyBetsDomainModel?, oldModel: MyBetsDomainModel?): MyBetsDomainModel? {

    if(oldModel == null) return newModel

    // Old entries come first, then new ones, with no de-duplication, so a bet returned on two
    // pages appears twice.
    val allBets = oldModel.bets?.toMutableList()

    allBets?.addAll(newModel?.bets ?: emptyList())

    val newModel = newModel?.copy(

        bets = allBets?.toList() ?: emptyList()
    )

    // Events, results, players and competitors are concatenated old-then-new, while leagues and
    // sportCategories are taken from newModel alone.
    val allEvents = oldModel.overviewData.events.toMutableList()

    allEvents.addAll(newModel?.overviewData?.events ?: emptyList())

    // Each step copies the model from the step before, so the merged lists accumulate into the
    // last copy.
    val newModelFinal2 = newModel?.copy(

        overviewData = newModel.overviewData.copy(
            events = allEvents.toList()
        )
    )

    val results = oldModel.overviewData.results.toMutableList()

    // Results from both pages are kept in order, with no de-duplication by event id.
    results.addAll(newModelFinal2?.overviewData?.results ?: emptyList())

    val newModelFinal3 = newModelFinal2?.copy(

        overviewData = newModelFinal2.overviewData.copy(
            results = results.toList()
        )
    )

    val players = oldModel.overviewData.players.toMutableList()

    // Players are concatenated the same way, old ones first.
    players.addAll(newModelFinal3?.overviewData?.players ?: emptyList())

    val newModelFinal4 = newModelFinal3?.copy(

        overviewData = newModelFinal3.overviewData.copy(
            players = players.toList()
        )
    )

    val competitors = oldModel.overviewData.competitors.toMutableList()

    competitors.addAll(newModelFinal4?.overviewData?.competitors ?: emptyList())

    // Competitors are merged last, and this copy carries all four merged lists.
    return newModelFinal4?.copy(

        overviewData = newModelFinal4.overviewData.copy(
            competitors = competitors.toList()
        )
    )
}

/**
 * Overwrites page on every bet with the requested page; null data or null bets pass through as
 * null.
 */
private fun addPageValueToAllBets(data: MyBetsDomainModel?, page: Int): MyBetsDomainModel? {

    val newBets = data?.bets?.map { bet ->

        bet.copy(page = page)
    }

    return data?.copy(bets = newBets)
}

// Sports whose pending bets show the event start time instead of the match clock
val sportsWithStartTime = arrayOf<Long>(2, 3, 5, 15)

/**
 * Builds the display data for a regular event selection by resolving its event, competitors, live
 * result, market name and outcome name from the response.
 */
private fun returnDtoEventType(
    detail: Detail,
    bet: MyBetDataModel,
    newModel: MyBetsResponseDataModel?,
    marketDescriptionMap: Map<Long, MarketDescription>,
    appTranslationsManager: AppTranslationsManager,
    outcomeTypes: HashMap<Long, String>,
    resourceProvider: ResourceProvider,
    oddFormat: OddsFormatType
): SingleBetDTO {

    val eventId = detail.eventId

    val event = newModel?.bets?.events?.find { it.id == eventId }

    // Competitors are matched against the event's two competitor ids, and without an event neither
    // is found.
    val competitor1 = newModel?.bets?.competitors?.find { event != null && it.id == event.competitor1Id }

    val competitor2 = newModel?.bets?.competitors?.find { event != null && it.id == event.competitor2Id }

    val teamsText = "${competitor1?.name} - ${competitor2?.name}"

    // The icon path is built from the sport id, e.g. sportId 1 gives "sports/1.webp".
    val sportIcon = "sports/${event?.sportId}.webp"

    val result = newModel?.bets?.results?.find { it.eventId == eventId }

    val players = newModel?.bets?.players ?: emptyList()

    // A market id that is missing from marketDescriptionMap gives an empty name, so marketString
    // becomes just ":".
    val marketName = marketDescriptionMap[detail.marketId]?.name ?: ""

    var marketString = marketName + ":"

    // A name containing a brace or the text 1x2 is rebuilt by getMarketNameById from the
    // specifiers, competitor names and players.
    if(marketString.contains("{") || marketString.contains("1x2"))
        marketString = getMarketNameById(
            marketId = detail.marketId,
            specifiers = detail.specifiers,
            competitor1 = competitor1?.name ?: "",
            competitor2 = competitor2?.name ?: "",
            players = players,
            marketDescriptionMap = marketDescriptionMap,
            appTranslationsManager = appTranslationsManager,
            resourceProvider = resourceProvider,
        )

    // Outcome names use the same competitors and players, together with the response's variants
    // and the outcomeTypes table.
    val outcomeName = getOutcomeNameById(
        marketId = detail.marketId,
        outcomeId = detail.outcomeId,
        type = detail.outcomeType,
        specifiers = detail.specifiers,
        competitor1 = competitor1?.name ?: "",
        competitor2 = competitor2?.name ?: "",
        players = players,
        forFullEvent = false,
        variants = newModel?.bets?.variants ?: emptyList(),
        outcomeTypes = outcomeTypes,
        appTranslationsManager = appTranslationsManager
    )

    // Joins market and outcome, e.g. "Winner:" and "Home" give "Winner: Home".
    val marketNameText = "$marketString $outcomeName"

    val oddsDouble = detail.value.toFloat()

    val odds = oddsToString(oddsDouble, oddFormat)

    val scores = TeamsScores(result?.team1Score.toString(), result?.team2Score.toString())

    // Relations are built only for active events and carry the response's full side lists; the
    // result map holds only this event's result, and only when one was found.
    val relations = event?.let {

        if(event.isActive)
            Relations().apply {
                this@apply.players = newModel?.bets?.players ?: emptyList()
                this@apply.competitors = newModel?.bets?.competitors ?: emptyList()
                this@apply.leagues = newModel?.bets?.leagues ?: emptyList()
                this@apply.sportCategories = newModel?.bets?.sportCategories ?: emptyList()
                result?.let {
                    this@apply.result = hashMapOf(Pair(event.id, result))
                }
            }
        else null
    }

    // eventStatusText is null, so a multi caller keeps its own status label.
    return SingleBetDTO(
        teamsText = teamsText,
        marketText = marketNameText,
        relations = relations,
        eventToSend = event,
        sportIcon = sportIcon,
        textCoefficient = odds,
        eventStatusText = null,
        teamsScores = scores
    )
}

/**
 * Dispatches on the selection's event type: league and season outrights and any unknown type go to
 * the season helper, and stage outrights go to the stage helper.
 */
private fun returnDto(
    detail: Detail,
    bet: MyBetDataModel,
    newModel: MyBetsResponseDataModel?,
    marketDescriptionMap: Map<Long, MarketDescription>,
    appTranslationsManager: AppTranslationsManager,
    outcomeTypes: HashMap<Long, String>,
    applicationLanguageData: ApplicationLanguageData,
    isMultiBet: Boolean,
    resourceProvider: ResourceProvider,
    oddFormat: OddsFormatType
) = when(detail.eventType){

    EventType.EVENT.id -> returnDtoEventType(
        detail = detail, bet = bet, newModel = newModel,
        marketDescriptionMap = marketDescriptionMap,
        appTranslationsManager = appTranslationsManager,
        outcomeTypes = outcomeTypes,
        resourceProvider = resourceProvider,
        oddFormat = oddFormat
    )

    EventType.OUTRIGHT_LEAGUE.id -> returnDtoSeasonOutrightType(isMultiBet, detail, newModel, applicationLanguageData, oddFormat = oddFormat)

    EventType.OUTRIGHT_SEASON.id -> returnDtoSeasonOutrightType(isMultiBet, detail, newModel, applicationLanguageData, oddFormat = oddFormat)

    EventType.OUTRIGHT_STAGE.id -> returnDtoStageOutrightType(isMultiBet, detail, newModel, applicationLanguageData, oddFormat = oddFormat)

    else -> returnDtoSeasonOutrightType(isMultiBet, detail, newModel, applicationLanguageData, oddFormat = oddFormat)
}

/**
 * Shared builder for outright selections; it never sets relations, event or scores.
 */
private fun returnDtoOutrightTypeSub(
    isMultiBet: Boolean,
    detail: Detail,
    newModel: MyBetsResponseDataModel?,
    sportIcon: String?,
    teamsText: String?,
    endDate: String,
    applicationLanguageData: ApplicationLanguageData,
    oddFormat: OddsFormatType
):SingleBetDTO{

    val odds = detail.value.toFloat()

    val oddsString = oddsToString(odds, oddFormat)

    // Outcome and market names are both looked up in variants by id, and a missing outcome gives
    // "".
    val outcomeName = newModel?.bets?.variants?.find { it.id.toLong() == detail.outcomeId }?.name ?: ""

    val marketName = newModel?.bets?.variants?.find { it.id.toLong() == detail.marketId }?.name

    // Adds ": outcome" only when an outcome name exists, e.g. "Top scorer: X" versus "Top scorer".
    val market = "$marketName${if(outcomeName.isNotEmpty()) ": $outcomeName" else outcomeName}"

    // Multis get empty teams text and the name as status text, while singles get the name as teams
    // text and the formatted end date as status text.
    return SingleBetDTO(
        teamsText = if(isMultiBet) "" else teamsText,
        marketText = market,
        relations = null,
        eventToSend = null,
        sportIcon = sportIcon,
        textCoefficient = oddsString,
        eventStatusText = if(isMultiBet) teamsText else DateUtil.changeTimeFormat(endDate, applicationLanguageData),
        teamsScores = null
    )
}

/**
 * Resolves a season outright by matching seasonId to the detail's eventId, and uses an empty end
 * date when no season matches.
 */
private fun returnDtoSeasonOutrightType(
    isMultiBet: Boolean,
    detail: Detail,
    newModel: MyBetsResponseDataModel?,
    applicationLanguageData: ApplicationLanguageData,
    oddFormat: OddsFormatType
):SingleBetDTO{

    val eventIdBet = detail.eventId

    val season = newModel?.bets?.seasons?.find { it.seasonId == eventIdBet }

    val sportIcon = "sports/${season?.sportId}.webp"

    val teamsText = season?.name

    val endDate = newModel?.bets?.seasons?.find { it.seasonId == detail.eventId }?.endDate ?: ""

    return returnDtoOutrightTypeSub(isMultiBet, detail, newModel, sportIcon, teamsText, endDate, applicationLanguageData, oddFormat)
}

/**
 * Resolves a stage outright by matching stageId to the detail's eventId, and uses an empty end
 * date when no stage matches.
 */
private fun returnDtoStageOutrightType(
    isMultiBet: Boolean,
    detail: Detail,
    newModel: MyBetsResponseDataModel?,
    applicationLanguageData: ApplicationLanguageData,
    oddFormat: OddsFormatType
):SingleBetDTO{

    val eventIdBet = detail.eventId

    val stage = newModel?.bets?.stages?.find { it.stageId == eventIdBet }

    val sportIcon = "sports/${stage?.sportId}.webp"

    val teamsText = stage?.name

    val endDate = newModel?.bets?.stages?.find { it.stageId == detail.eventId }?.endDate ?: ""

    return returnDtoOutrightTypeSub(isMultiBet, detail, newModel, sportIcon, teamsText, endDate, applicationLanguageData, oddFormat)
}
