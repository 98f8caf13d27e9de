/*
 * Turns a full event domain model into the presentation models behind the event action bar. These
 * are a header with sport, league and tabs, an event info block with teams, logos and a period or
 * time line, and a score block with totals, the current period and per-period score cells.
 * mapToPresentation builds the header and info parts from one GeneralFields snapshot, while
 * mapToPresentationScoreDetails is called on its own for the score block. The score helpers share
 * four mutable file-level variables: cell backgrounds are set just before each cell is built, and
 * the navigation icon and its visibility are written while periods are split and read when the
 * score model is returned. These variables keep their values between calls.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.domain

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.fullEvent.domain.FullEventDomainModel
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.GeneralFields
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.ActionBarGeneralPresentationModel
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.ActionBarPresentationModel
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.EventInfoPresentationModel
import com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation.ScoreDetailPresentationModel
import com.fenlabex.bet20.architecture.features.market.marketUtils.getRightValue
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.getSportsWithStartTime
import com.fenlabex.bet20.architecture.features.preMatch.data.models.Sport
import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.events.Period
import com.fenlabex.network.model.response.market.MatchStatus

/**
 * Number of periods the main row shows when there are more than five. It is the start offset back
 * from the last index in an end-exclusive subList, so with seven periods the main row gets indices
 * 2 to 5.
 */
private const val PERIOD_DEF_SHOW_SIZE = 4


/**
 * Value of statisticExist that turns on the stats tab.
 */
const val STATISTIC_IS_ON = 1
/**
 * Value of additionalInfo.superTiebreak that marks a super tie-break in the period details text.
 */
const val SUPER_TIEBREAK = 10

/**
 * Cell backgrounds written by setBackground and read by makeListOfScoresForEpoxy as it builds each
 * cell; they hold whatever the last setBackground call left, including from earlier calls.
 */
private var firstTeamBackground = R.drawable.bg_score_rounded
private var secondTeamBackground = R.drawable.bg_score_rounded
/**
 * Visibility of the navigation icon. makeOutDataForEpoxy sets it while splitting periods, the
 * no-periods path clears it, and mapToPresentationScoreDetails copies it into its result.
 */
private var isNavigationImageViewVisible = false
/**
 * Navigation icon, changed only by setupNavigation when periods exist and a direction is given, so
 * otherwise it keeps its previous value.
 */
private var navigationImage = R.drawable.ic_navigation_right

/**
 * Period match status codes that football leaves out of its visible periods and never picks as the
 * current period.
 */
val noAdditionalColumnNeeded = listOf(
    40L, 41L, 42L, 50L, 51L, 52L
)

/**
 * Works on a nullable model: every field is read null-safely, so a null receiver still gives a
 * model of empty strings and defaults. The stats URL is the environment's result URL, then the
 * language code, then "/match/" and the value getRightValue derives from the vendor event id; with
 * language "en" and a value of 123 it ends in "en/match/123".
 */
fun FullEventDomainModel?.mapToPresentation(
    streamEnded: Int = 0,
    sports: HashMap<Long, Sport>,
    matchStatuses: HashMap<Long, MatchStatus>,
    applicationLanguageData: ApplicationLanguageData,
    resourceProvider: ResourceProvider,
): ActionBarGeneralPresentationModel {
    // Collects the model's parts once so both mappers below read the same snapshot.
    val generalFields = GeneralFields(
        event = this?.event,
        relations = this?.relations,
        attributes = this?.attributes,
        status = this?.status,
        redCards = this?.redCards,
    )

    val mainActionBar =
        generalFields.mapToPresentationActionBar(streamEnded, generalFields.event?.time ?: "", sports)
    val infoActionBar = generalFields.mapToPresentationEventInfo(matchStatuses, resourceProvider)

    val matchId = getRightValue(generalFields.event?.vendorEventId)
    val dotabuffURL = EnvironmentControl.currentEnvironment.resultUrl + applicationLanguageData.lang + "/match/$matchId"

    val sport = this?.relations?.sport?.firstOrNull { it.id == generalFields.event?.sportId }
    // Sports listed by getSportsWithStartTime, matched by id or by the relation sport's type, show
    // the start time from DateUtil.getTimeInHours. All others show the minutes part of the clock,
    // so "45:30" becomes "45" followed by the localized minutes word.
    val eventTime =
        if (getSportsWithStartTime().contains(generalFields.event?.sportId) || getSportsWithStartTime().contains(sport?.type)) {
            DateUtil.getTimeInHours(generalFields.event?.time ?: "") + ", "
        } else {
            val clock = this?.status?.clock?.matchTime?.substringBefore(":")
            "$clock ${resourceProvider.getString(R.string.min)}, "
        }

    // dateTime is formatted from the raw event time with the app language, separately from
    // matchTime.
    return ActionBarGeneralPresentationModel(
        dateTime = DateUtil.dateToShortMonth(generalFields.event?.time ?: "", applicationLanguageData),
        actionBarModel = mainActionBar,
        eventInfoModel = infoActionBar,
        statisticsUrl = dotabuffURL,
        liveMatchTracker = this?.event?.liveMatchTracker ?: "",
        vendorEventId = this?.event?.vendorEventId ?: "",
        matchTime = eventTime
    )
}

/**
 * Builds the header: sport name from the sports map, league name from relations, a local image
 * path from the sport id, and the list of tab titles.
 */
private fun GeneralFields.mapToPresentationActionBar(
    streamEnded: Int,
    eventTime: String,
    sports: HashMap<Long, Sport>
): ActionBarPresentationModel {
    val eventSportName = sports[event?.sportId]?.name ?: ""
    val eventLeagueName = relations?.leagues?.find { it.id == event?.leagueId }?.name ?: ""

    // Relative asset path, e.g. sport id 1 gives "sports/1.webp".
    val backgroundImage = "sports/" + event?.sportId + ".webp"
    // An event with no status counts as LINE and therefore as pre-match.
    val isPreMatch = (event?.status ?: EventStatus.LINE) == EventStatus.LINE
    val hasStatistics = event?.statisticExist?.let { it == STATISTIC_IS_ON } ?: false
    val broadcastLink = relations?.broadcasts?.find { it.eventId == event?.id }?.link

    // Match info is always the first tab. Live video follows only with a broadcast link and
    // streamEnded not equal to 4, then stats when statisticExist is 1, so the tab order is fixed.
    val listHeaders: MutableList<Int> = mutableListOf(R.string.matchInfo)
    if (broadcastLink !== null && streamEnded != 4) listHeaders.add(R.string.liveVideo)
    if (hasStatistics) listHeaders.add(R.string.stats)

    // The remote background URL comes from the relation sport, separate from the local image path
    // above.
    val sport = relations?.sport?.firstOrNull { it.id == event?.sportId }
    val eventBackground = sport?.backgroundImage ?: ""

    return ActionBarPresentationModel(
        titleTextView = eventSportName,
        subtitleTextView = eventLeagueName,
        sportImageView = backgroundImage,
        isBackImageViewVisible = true,
        isTypePreMatch = isPreMatch,
        tabNames = listHeaders,
        streamEnded = streamEnded,
        linkBroadcast = broadcastLink,
        isNeedStatsTab = hasStatistics,
        eventTime = eventTime,
        backgroundUrl = eventBackground
    )
}

/**
 * Builds the teams row and the period line. Team names and logos are looked up by competitor ids,
 * while the result, attributes and additional info are looked up by event id in relations. A
 * missing result leaves both period texts empty.
 */
private fun GeneralFields.mapToPresentationEventInfo(matchStatuses: HashMap<Long, MatchStatus>,resourceProvider: ResourceProvider) : EventInfoPresentationModel {
    val team1 = relations?.competitors?.firstOrNull { competitor ->
        competitor.id == event?.competitor1Id
    }?.name ?: ""
    val team2 = relations?.competitors?.firstOrNull { competitor ->
        competitor.id == event?.competitor2Id
    }?.name ?: ""

    // A competitor without a logo falls back to the league flag
    val team1Logo =  team1.let {
        // Logo lookup by competitor1Id; a missing competitor or logo falls back to the league's
        // flagURL and then to an empty string.
        relations?.competitors?.firstOrNull { competitor ->
            competitor.id == event?.competitor1Id
        }?.logo ?: relations?.leagues?.firstOrNull { league ->
            league.id == event?.leagueId
        }?.flagURL ?: ""
    }

    // Same fallback as above, keyed on competitor2Id.
    val team2Logo =  team1.let {
        relations?.competitors?.firstOrNull { competitor ->
            competitor.id == event?.competitor2Id
        }?.logo ?: relations?.leagues?.firstOrNull { league ->
            league.id == event?.leagueId
        }?.flagURL ?: ""
    }

    // A missing status counts as LINE, as in the header mapper.
    val eventStatus = event?.status ?: EventStatus.LINE

    val result = relations?.result?.get(event?.id)
    val eventAttributes = relations?.attributes?.get(event?.id)
    val additionalInfo = relations?.additionalInfo?.get(event?.id)
    val time = event?.time ?: ""
    val sportId = event?.sportId

    // Looked up by the result's matchStatusId; its name is the default period details text.
    val matchStatusValue = matchStatuses[result?.matchStatusId]
    // These texts are assigned on every branch below before they are read.
    var inningStatus: String
    var tieBreakText: String
    var matchTime: String
    var stoppageTime: String
    var tempStringOfTime = ""
    // Becomes isPeriodTimeVisible. It stays false only when a result exists, there is no stoppage
    // time, the sport does not use start time, and matchTime is empty.
    var isPlusTime = false

    if (result != null) {
        inningStatus = matchStatusValue?.name ?: ""
        matchTime = result.clock?.matchTime ?: ""
        stoppageTime = result.clock?.stoppageTime ?: ""
        val tieBreak = eventAttributes?.tiebreak == true
        val superTieBreak = additionalInfo?.superTiebreak == SUPER_TIEBREAK

        // A super tie-break wins over a plain tie-break when both flags are set. Each text starts
        // with a space so it can be appended after a comma.
        tieBreakText = when {
            tieBreak && superTieBreak -> " " + resourceProvider.getString(R.string.super_tiebreak)
            tieBreak -> " " + resourceProvider.getString(R.string.tiebreak)
            superTieBreak -> " " + resourceProvider.getString(R.string.super_tiebreak)
            else -> ""
        }
        // Keeps only the part before the first colon, so "67:12" becomes "67"; the second argument
        // returns the whole string when there is no colon.
        if (matchTime.isNotEmpty()) matchTime = matchTime.substringBefore(":", matchTime)
        // During stoppage time the details show the added minutes plus one instead of the status
        // name, so "2:40" becomes "+3". A non-numeric value gives an empty text, and the tie-break
        // text is not added on this path.
        if (stoppageTime.isNotEmpty()) {
            stoppageTime = stoppageTime.substringBefore(":", stoppageTime)
            tempStringOfTime = if(matchTime.isNotEmpty()) "$matchTime min, " else ""
            inningStatus = stoppageTime.toIntOrNull()?.let { stoppageTimeInt ->
                "+" + stoppageTimeInt.plus(1)
            } ?: ""
            isPlusTime = true
        }
        else {
            // Same start-time rule as in mapToPresentation: such sports show the start hour, and
            // others show "<minutes> min, " only when a match time exists.
            val sport = relations?.sport?.firstOrNull { it.id == event?.sportId }
            tempStringOfTime = if (getSportsWithStartTime().contains(sportId) || getSportsWithStartTime().contains(sport?.type)) {
                isPlusTime = true
                DateUtil.getTimeInHours(time) + ", "
            } else {
                if(matchTime.isEmpty()) ""
                else {
                    isPlusTime = true
                    "$matchTime min, "
                }
            }
            // Joins the status name and tie-break text with a comma, so status name S and
            // tie-break text T give "S, T".
            inningStatus = if (tieBreakText.isNotEmpty()) "$inningStatus," + tieBreakText else inningStatus
        }
    }
    else {
        // Without a result both texts are empty, yet the period time stays visible and
        // needUpdateScoreView becomes false.
        tempStringOfTime = ""
        inningStatus = ""
        isPlusTime = true
    }

    // kicker is the current server converted to Int when present, else the innings count, else -1.
    val attributesInnings = attributes?.currentServer?.let { it.toInt() } ?: (attributes?.innings ?: -1)

    return EventInfoPresentationModel(
        team1text = team1,
        team2text = team2,
        team1FlagUrl = team1Logo,
        team2FlagUrl = team2Logo,
        isPeriodTimeVisible = isPlusTime,
        periodTimeText = tempStringOfTime,
        periodDetailsText = inningStatus,
        eventTime = time,
        eventStatus = eventStatus,
        needUpdateScoreView = result != null,
        generalFields = this,
        kicker = attributesInnings
    )
}

/**
 * Builds the score block: total scores with optional dismissals, the current period, per-period
 * cells split into main and sub rows, and tennis game points. It reads navigationImage and
 * isNavigationImageViewVisible only after makeOutDataForEpoxy and setupNavigation have updated
 * them, so the period split must run first.
 */
fun GeneralFields.mapToPresentationScoreDetails(isNavigationOpen: Boolean): ScoreDetailPresentationModel {
    val scoreTeam1 = status?.team1Score ?: 0
    val scoreTeam2 = status?.team2Score ?: 0
    val periods = status?.periods
    var afterFirstScoreText: String
    var afterFirstScoreValue: String
    var backgroundColorFirst: Int
    var oppositeBackgroundColorFirst: Int

    // Dismissals are appended after a slash, so a score of 150 with 3 home dismissals gives
    // "150/3"; without them the score stands alone.
    val innings: String =
        attributes?.homeDismissals?.let { homeDismissals ->
            "/$homeDismissals"
        }.orEmpty()
    val awayInnings: String =
        attributes?.awayDismissals?.let { awayDismissals ->
            "/$awayDismissals"
        }.orEmpty()

    afterFirstScoreText = "$scoreTeam1$innings"
    afterFirstScoreValue = "$scoreTeam2$awayInnings"

    // backgroundColorFirst goes to team 2 and the opposite colour to team 1. As a result the
    // leader is green, the trailer red, and a tie is green for both.
    when{
        scoreTeam1 > scoreTeam2 -> {
            backgroundColorFirst = R.drawable.bg_score_rounded_red
            oppositeBackgroundColorFirst = R.drawable.bg_score_rounded_green
        }
        scoreTeam1 < scoreTeam2 ->{
            backgroundColorFirst = R.drawable.bg_score_rounded_green
            oppositeBackgroundColorFirst = R.drawable.bg_score_rounded_red
        }
        else -> {
            backgroundColorFirst = R.drawable.bg_score_rounded_green
            oppositeBackgroundColorFirst = R.drawable.bg_score_rounded_green
        }
    }

    val currentPeriodNumber: String
    val currentPeriodScoreTeam1: String
    val currentPeriodScoreTeam2: String
    val isCurrentPeriodLayoutVisible: Boolean
    // Stays the default-constructed value when there are no periods.
    var scoreDetailDTOForEposy: MultipleScoreDetailDto = MultipleScoreDetailDto()

    if (!periods.isNullOrEmpty()) {
        // Football (sport id 1) drops the excluded status codes before choosing the current period
        // and the cells. Every other sport takes the last period as current and passes all periods
        // on.
        if (event?.sportId == 1L) {
            val periodsDto = makePeriodsForFootball(periods = periods)

            currentPeriodNumber = periodsDto.currentPeriod.number.toString()
            currentPeriodScoreTeam1 = periodsDto.currentPeriod.team1Score.toString()
            currentPeriodScoreTeam2 = periodsDto.currentPeriod.team2Score.toString()
            isCurrentPeriodLayoutVisible = periodsDto.isCurrentPeriodLayoutVisible
            scoreDetailDTOForEposy = makeOutDataForEpoxy(
                periodsDto.visiblePeriods,
                isNavigationOpen,
                isCurrentPeriodLayoutVisible
            )
        } else {
            // periods is non-empty here, so last() has an element.
            val lastPeriods = periods.last()

            currentPeriodNumber = lastPeriods.number.toString()
            currentPeriodScoreTeam1 = lastPeriods.team1Score.toString()
            currentPeriodScoreTeam2 = lastPeriods.team2Score.toString()
            isCurrentPeriodLayoutVisible = true
            scoreDetailDTOForEposy =
                makeOutDataForEpoxy(periods, isNavigationOpen, isCurrentPeriodLayoutVisible)
        }
    } else {
        currentPeriodNumber = ""
        currentPeriodScoreTeam1 = ""
        currentPeriodScoreTeam2 = ""
        isCurrentPeriodLayoutVisible = false
        // With no periods the navigation icon is hidden, but navigationImage keeps its previous
        // value.
        isNavigationImageViewVisible = false
    }

    val sportType: ScoreDetailPresentationModel.SportType
    var tennisInfoTeam1 = "0"
    var tennisInfoTeam2 = "0"

    // Tennis (sport id 3) shows the current game score for each side, which stays "0" when the
    // event has no attributes.
    if (event?.sportId == 3L) {
        sportType = ScoreDetailPresentationModel.SportType.TENNIS_LIVE
        // makeTennisPoints returns relations unchanged, and the attributes are looked up by event
        // id.
        val eventAttributes = makeTennisPoints(relations)?.attributes?.get(event?.id)
        if (eventAttributes != null) {
            // A game score of 50 or more stands for advantage
            tennisInfoTeam1 =
                if ((eventAttributes.homeGameScore ?: 0.0) >= 50.0) "AD" else (eventAttributes.homeGameScore
                    ?: 0.0).toInt().toString()
            // Fractional scores are cut by toInt, so 30.0 shows "30".
            tennisInfoTeam2 =
                if ((eventAttributes.awayGameScore ?: 0.0) >= 50.0) "AD" else (eventAttributes.awayGameScore
                    ?: 0.0).toInt().toString()
        }
    } else {
        sportType = ScoreDetailPresentationModel.SportType.OTHER
    }

    // hCurrentText carries the current period number; the main and sub cell lists come from the
    // period split.
    return ScoreDetailPresentationModel(
        navigationImage = navigationImage,
        isNavigationImageVisible = isNavigationImageViewVisible,

        tennisTotal = ScoreDetailPresentationModel.TeamsScore(
            team1 = tennisInfoTeam1,
            team2 = tennisInfoTeam2
        ),
        sportType = sportType,
        hCurrentText = currentPeriodNumber,
        currentScore = ScoreDetailPresentationModel.TeamsScore(
            team1 = currentPeriodScoreTeam1,
            team2 = currentPeriodScoreTeam2
        ),
        isCurrentPeriodLayoutVisible = isCurrentPeriodLayoutVisible,
        totalScore = ScoreDetailPresentationModel.TeamsScore(
            team1 = afterFirstScoreText,
            team2 = afterFirstScoreValue
        ),
        team1TotalScoreBackground = oppositeBackgroundColorFirst,
        team2TotalScoreBackground = backgroundColorFirst,

        scoreDetailDTOMain = scoreDetailDTOForEposy.scoreDetailDTOMain,
        scoreDetailDTOSub = scoreDetailDTOForEposy.scoreDetailDTOSub,
        generalFields = this
    )
}

/**
 * Splits football periods. The current period is the last one whose status code is outside
 * noAdditionalColumnNeeded; last throws NoSuchElementException if there is none, so at least one
 * such period is required. The current period layout shows when any period has code 40, otherwise
 * only when nothing was filtered out; for example, codes 6, 7 and 50 leave two visible periods and
 * hide it.
 */
private fun makePeriodsForFootball(periods: List<Period>): PeriodsDto {
    val currentPeriod = periods
        .last { period -> period.matchStatusCode !in noAdditionalColumnNeeded }

    val visiblePeriods = periods.filter { period -> period.matchStatusCode !in noAdditionalColumnNeeded }

    val isCurrentPeriodLayoutVisible =
        periods.lastOrNull { period -> period.matchStatusCode == 40L }?.let { true }
            ?: (periods.size <= visiblePeriods.size)

    return PeriodsDto(currentPeriod, visiblePeriods, isCurrentPeriodLayoutVisible)
}

/**
 * Builds one score cell per period. For each cell it first sets the shared backgrounds and then
 * reads them into the cell, so the background calls must stay before the DTO is created.
 */
private fun makeListOfScoresForEpoxy(
    data: List<Period>,
    isNavigationOpen: Boolean,
    isScoreMain: Boolean
): List<ScoreDetailPresentationModel.ScoreDetailDTO> =
    data.mapIndexed { index, period ->

        val team1Score: Int
        val team2Score: Int
        val scoreLeft: String
        val scoreRight: String
        val period1Num = period.number.toString()
        var backgroundColorLeft = 0
        var rightBackgroundColor = 0

        // A single cell is fully rounded in the main row and left-rounded in the sub row;
        // otherwise its shape depends on whether it is first, last or in between.
        if (data.size == 1 && isScoreMain) {
            setBackground(R.drawable.bg_score_rounded)
        } else if (data.size == 1 && !isScoreMain) {
            setBackground(R.drawable.bg_score_left_rounded)
        } else if (index == 0) {
            setBackgroundWithIndex(Index.FIRST, isScoreMain, isNavigationOpen)
        } else if (index == data.lastIndex) {
            setBackgroundWithIndex(Index.LAST, isScoreMain, isNavigationOpen)
        } else {
            setBackgroundWithIndex(Index.MIDDLE, isScoreMain, isNavigationOpen)
        }

        // A score of -1 means the period has no score yet
        if (period.team1Score != -1) {
            team1Score = period.team1Score
            team2Score = period.team2Score
            scoreLeft = team1Score.toString()
            scoreRight = team2Score.toString()
            // The higher score is green and the lower salmon, and a tie is green on both sides;
            // unscored periods get dtWhite on both.
            when {
                period.team1Score > period.team2Score -> {
                    backgroundColorLeft = R.color.green
                    rightBackgroundColor = R.color.salmon
                }
                period.team1Score < period.team2Score -> {
                    backgroundColorLeft = R.color.salmon
                    rightBackgroundColor = R.color.green
                }
                else -> {
                    backgroundColorLeft = R.color.green
                    rightBackgroundColor = R.color.green
                }
            }
        } else {
            team1Score = -1
            team2Score = -1
            scoreLeft = ""
            scoreRight = ""
            backgroundColorLeft = R.color.dtWhite
            rightBackgroundColor = R.color.dtWhite
        }

        // countOfDigits is the digit count minus one for scores longer than two digits, else 1:
        // 105 gives 2, 99 gives 1, and the unscored -1 gives 1.
        val maxOfNumbers = maxOf(team1Score, team2Score)
        val shrinkRebuildStrategy = if (maxOfNumbers.toString().length > 2) maxOfNumbers.toString().length - 1 else 1

        ScoreDetailPresentationModel.ScoreDetailDTO(
            titleText = period1Num,
            firstTeamBackground = firstTeamBackground,
            secondTeamBackground = secondTeamBackground,
            firstTeamText = scoreLeft,
            secondTeamText = scoreRight,
            firstTeamTextColor = backgroundColorLeft,
            secondTeamTextColor = rightBackgroundColor,
            countOfDigits = shrinkRebuildStrategy
        )
    }

/**
 * Writes both shared cell backgrounds, which the next cell built reads.
 */
private fun setBackground(background: Int) {
    firstTeamBackground = background
    secondTeamBackground = background
}

/**
 * Picks the cell shape. For FIRST and LAST, the sub row with navigation closed matches no branch,
 * so those cells keep the background left by the previous setBackground call.
 */
private fun setBackgroundWithIndex(index: Index, isScoreMain: Boolean, isNavigationOpen: Boolean) {
    when (index) {
        Index.FIRST -> {
            if (isScoreMain && !isNavigationOpen) {
                setBackground(R.drawable.bg_score_left_rounded)
            } else if (isScoreMain && isNavigationOpen) {
                setBackground(R.drawable.bg_score)
            } else if (!isScoreMain && isNavigationOpen) {
                setBackground(R.drawable.bg_score_left_rounded)
            }
        }

        // The last main-row cell is right-rounded whatever the navigation state; the last sub-row
        // cell is plain when navigation is open.
        Index.LAST -> {
            if (isScoreMain && !isNavigationOpen) {
                setBackground(R.drawable.bg_score_right_rounded)
            } else if (isScoreMain && isNavigationOpen) {
                setBackground(R.drawable.bg_score_right_rounded)
            } else if (!isScoreMain && isNavigationOpen) {
                setBackground(R.drawable.bg_score)
            }
        }

        Index.MIDDLE -> {
            setBackground(R.drawable.bg_score)
        }
    }
}

/**
 * Also callable from outside this file. true selects the right-pointing icon and false the left,
 * while null or an empty list leaves it unchanged.
 */
fun setupNavigation(periods: List<Period>, isNavigationOpen: Boolean?) {
    if (periods.isNotEmpty()) {
        when (isNavigationOpen) {
            true -> navigationImage = R.drawable.ic_navigation_right
            false -> navigationImage = R.drawable.ic_navigation_left
            null -> Unit
        }
    }
}

/**
 * Splits the periods into the main and sub rows and sets the navigation icon's visibility. It is
 * called here only with non-empty lists, which the subList calls rely on.
 */
private fun makeOutDataForEpoxy(
    input: List<Period>,
    isNavigationOpen: Boolean,
    isCurrentPeriodLayoutVisible: Boolean
): MultipleScoreDetailDto {
    val scoreDetailDTOMain: List<ScoreDetailPresentationModel.ScoreDetailDTO>
    val scoreDetailDTOSub: List<ScoreDetailPresentationModel.ScoreDetailDTO>

    // Up to five periods fit in the main row. When the current period layout is visible the last
    // period is left out, because that layout shows it; four periods with a visible layout give
    // three cells.
    when (input.size) {
        in 0..5 -> {
            scoreDetailDTOMain = makeListOfScoresForEpoxy(if (isCurrentPeriodLayoutVisible) input.subList(0, input.lastIndex) else input , isNavigationOpen, true)
            scoreDetailDTOSub = listOf()
            isNavigationImageViewVisible = false
        }

        else -> {
            // The main row takes the four periods before the last, the sub row takes all but the
            // last, and the icon is shown. With seven periods that is indices 2 to 5 and 0 to 5.
            if (input.size > 5) {
                // Main row shows only the latest periods, the sub row keeps all of them
                scoreDetailDTOMain =
                    makeListOfScoresForEpoxy(
                        data = input.subList(
                            input.lastIndex - PERIOD_DEF_SHOW_SIZE,
                            input.lastIndex
                        ),
                        isNavigationOpen = isNavigationOpen,
                        isScoreMain = true
                    )
                scoreDetailDTOSub = makeListOfScoresForEpoxy(
                    data = input.subList(0, input.lastIndex),
                    isNavigationOpen = isNavigationOpen,
                    isScoreMain = false
                )
                isNavigationImageViewVisible = true
            } else {
                scoreDetailDTOMain = listOf()
                scoreDetailDTOSub = listOf()
            }
        }
    }
    // Runs after the split so the icon direction follows isNavigationOpen whenever periods exist.
    setupNavigation(input, isNavigationOpen)
    return MultipleScoreDetailDto(scoreDetailDTOMain, scoreDetailDTOSub)
}

/**
 * Returns relations as given, or null when relations is null.
 */
private fun makeTennisPoints(relations: FullEventRelations?) = relations?.let { relations }
