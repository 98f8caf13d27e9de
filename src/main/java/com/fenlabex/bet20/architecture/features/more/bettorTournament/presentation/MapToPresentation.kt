/*
 * Turns the active-tournaments response into the tournament cards shown in a pager, choosing for
 * each tournament whether it shows as in game, in leaderboards, won, lost, finished or hidden.
 * mapToPresentation picks the guest or authorized path per tournament. Both paths end in
 * tournamentMapping, and the authorized path may instead use inLeadBoardMapping, which builds one
 * row per leaderboard. Every time-based choice compares server date strings, parsed with one
 * pattern, against the current time as produced by getUnixTime. The result changes with the wall
 * clock as well as with the inputs.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.more.bettorTournament.utils.CustomTypefaceSpan
import com.fenlabex.bet20.architecture.features.more.morePresentation.adapter.model.ViewPagerPresentationModel
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse
import com.fenlabex.network.model.response.bettorTournaments.Leaderboard
import com.fenlabex.network.model.response.bettorTournaments.Tournament
import com.fenlabex.network.model.response.bettorTournaments.TournamentParticipationInfoResponse
import com.fenlabex.network.model.response.bettorTournaments.TournamentUsers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.ceil

/**
 * Web view path for a tournament's full leaderboard page; the tournament id is substituted with
 * String.format.
 */
private const val ALL_LEADER_BOARDS = "bettors-tournament?webView=true&tournamentId=%s"
/**
 * Web view path for a single leaderboard, taking the tournament id and then the leaderboard id.
 */
private const val ONE_LEADER_BOARD = "bettors-tournament?webView=true&tournamentId=%S&leaderBoardId=%s"

/**
 * Returns null only when tournamentData or its tournament list is null. Tournaments whose mapping
 * yields null are dropped, so the list can be shorter than the input.
 */
fun mapToPresentation(
    tournamentData: ActiveTournamentsResponse?,
    participationInfoList: List<TournamentParticipationInfoResponse>?,
    resourceProvider: ResourceProvider,
    isAuth: Boolean
): List<ViewPagerPresentationModel.BettersTournamentsPresentationModel>? {
    // Sorting by id descending puts the highest ids first before mapping; mapNotNull keeps that
    // order.
    return tournamentData
        ?.tournaments
        ?.sortedByDescending { it.id }
        ?.mapNotNull { tournament ->

            if (isAuth)
                authorizedMapping(tournamentData, participationInfoList, tournament, resourceProvider)
            else
                guestMapping(tournament, resourceProvider)

        }
}

/**
 * Matches the tournament to its participation record by id and branches on the record's value
 * code. It then reorders the leaderboard rows so the user's own rows come first, and rows within
 * each group are ordered by color scheme id.
 */
private fun authorizedMapping(
    tournamentData: ActiveTournamentsResponse,
    participationInfoList: List<TournamentParticipationInfoResponse>?,
    tournament: Tournament,
    resourceProvider: ResourceProvider
): ViewPagerPresentationModel.BettersTournamentsPresentationModel? {
    // Only the first record with a matching tournamentId is used; later duplicates are ignored.
    val currTournamentParticipationInfo = participationInfoList
        ?.firstOrNull {
            it.tournamentId == tournament.id
        }

    return if (currTournamentParticipationInfo != null) {
        when (currTournamentParticipationInfo.value) {
            1 -> {
                // This checks whether the authorized-user list is empty for all tournaments, not
                // only this one. If it is non-empty but has no entry for this tournament,
                // inLeadBoardMapping falls back to tournamentMapping with canBeLose true.
                if (tournamentData.authorizedUsers.isEmpty()) {
                    tournamentMapping(tournament, false, StatusOfTournament.IN_GAME, resourceProvider, true)
                } else {
                    inLeadBoardMapping(tournamentData, tournament, resourceProvider)
                }
            }

            2 -> {
                tournamentMapping(tournament, false, StatusOfTournament.IN_GAME, resourceProvider, false)

            }

            // Code 3 looks for the last authorized-user entry of this tournament. The join button
            // appears only when there is no such entry and confirmation is manual.
            3 -> {
                val currTournamentUser = tournamentData.authorizedUsers.lastOrNull {
                    it.tournamentId == tournament.id
                }
                if (currTournamentUser == null) {
                    if (tournament.participationConfirmationType == ParticipationConfirmationType.MANUAL.value) {
                        tournamentMapping(tournament, true, StatusOfTournament.IN_GAME, resourceProvider, true)
                    }
                    else {
                        tournamentMapping(tournament, false, StatusOfTournament.IN_GAME, resourceProvider, true)

                    }
                } else {
                    inLeadBoardMapping(tournamentData, tournament, resourceProvider)
                }
            }

            else -> {
                // Any other code, and a missing participation record, shows the join button with
                // canBeLose false.
                tournamentMapping(tournament, true, StatusOfTournament.IN_GAME, resourceProvider, false)
            }
        }
    } else {
        tournamentMapping(tournament, true, StatusOfTournament.IN_GAME, resourceProvider, false)
    }?.run {
        copy(
            inLeadBoardPresentationModel = inLeadBoardPresentationModel?.sortedWith(
                compareBy<InLeadBoardPresentationModel> { !it.isPersonInLeaderboard }
                    .thenBy { it.colorSchemeTournaments.id })
        )
    }
}

/**
 * Guests never get a join button. With isGuest true, a finished tournament is still shown with a
 * finished label instead of being hidden.
 */
private fun guestMapping(
    tournament: Tournament,
    resourceProvider: ResourceProvider
): ViewPagerPresentationModel.BettersTournamentsPresentationModel? {
    return tournamentMapping(tournament, false, StatusOfTournament.IN_GAME, resourceProvider, false , true)
}

/**
 * Builds the basic card and then applies rules in order. If the tournament has finished, canBeLose
 * is true and the user is not a guest, it shows a LOSE overview only. If it has finished and the
 * user is a guest who cannot lose, it shows the card with the finished label. A tournament that
 * has not started or has finished in any other case returns null. A running tournament returns the
 * full card.
 */
private fun tournamentMapping(
    item: Tournament,
    isNeedJoinBtn: Boolean,
    statusOfTournament: StatusOfTournament,
    resourceProvider: ResourceProvider,
    canBeLose: Boolean,
    isGuest: Boolean = false
): ViewPagerPresentationModel.BettersTournamentsPresentationModel? {

    val tournamentPresentationModelData = TournamentPresentationModel(
        id = item.id,
        webViewUrl = String.format(ALL_LEADER_BOARDS, item.id),
        prizeFund = formatAmount(item.prizeFund, item.prizeFundCurrency),
        isNeedJoinBtn = isNeedJoinBtn
    )

    val overViewData = OverViewData(
        status = statusOfTournament,
        tournamentId = tournamentPresentationModelData.id,
        daysLeft = getDaysLeftString(item.endDateTime, resourceProvider),
        title = item.title
    )


    // The state is computed again in each branch, so each check reads the clock separately.
    return if (getStateOfTournament(
            item.startDateTime,
            item.endDateTime,
            item.finishedAt
        ) == StateOfTournament.FINISHED && canBeLose && !isGuest
    ) {
        overViewData.copy(status = StatusOfTournament.LOSE).run {
            ViewPagerPresentationModel.BettersTournamentsPresentationModel(this, null, null, null)
        }
    } else if (getStateOfTournament(
            item.startDateTime,
            item.endDateTime,
            item.finishedAt
        ) == StateOfTournament.FINISHED && !canBeLose && isGuest
    ) {
        overViewData.copy(daysLeft = resourceProvider.getString(R.string.finished)).run {
            ViewPagerPresentationModel.BettersTournamentsPresentationModel(this, tournamentPresentationModelData, null, null)
        }
    } else if (!isNeedShowTournament(
            item.startDateTime,
            item.endDateTime,
            item.finishedAt
        )
    ) {
        null
    } else {
        ViewPagerPresentationModel.BettersTournamentsPresentationModel(
            overViewData,
            tournamentPresentationModelData,
            null,
            null
        )
    }
}

/**
 * Uses this tournament's authorized-user entries and leaderboards. When the tournament has
 * finished, the user's possible winnings across all leaderboards decide the result. For example, 0
 * + 0 gives LOSE, while 0 + 150 gives WIN showing 150 in the prize currency. While the tournament
 * runs, it builds one row per leaderboard.
 */
private fun inLeadBoardMapping(
    tournamentData: ActiveTournamentsResponse,
    currTournament: Tournament,
    resourceProvider: ResourceProvider
): ViewPagerPresentationModel.BettersTournamentsPresentationModel? {
    val currentUserInfoList =
        tournamentData.authorizedUsers.filter { it.tournamentId == currTournament.id }
    val leaderboards = tournamentData.leaderboards.filter { it.tournamentId == currTournament.id }

    return if (currentUserInfoList.isNotEmpty()) {

        val overViewData = OverViewData(
            status = StatusOfTournament.IN_LEADERBOARDS,
            tournamentId = currTournament.id,
            daysLeft = getDaysLeftString(currTournament.endDateTime, resourceProvider),
            title = currTournament.title
        )

        if (getStateOfTournament(
                currTournament.startDateTime,
                currTournament.endDateTime,
                currTournament.finishedAt
            ) == StateOfTournament.FINISHED
        ) {
            // The sum is a Float and is compared to exactly 0f, so any nonzero total counts as a
            // win.
            currentUserInfoList.map { it.possibleWinning }.sum().run {
                if (this == 0f)
                    overViewData.copy(status = StatusOfTournament.LOSE).run {
                        ViewPagerPresentationModel.BettersTournamentsPresentationModel(
                            this,
                            null,
                            null,
                            null
                        )
                    }
                else {
                    formatAmount(this, currTournament.prizeFundCurrency).let { prize ->
                        overViewData.copy(status = StatusOfTournament.WIN).run {
                            ViewPagerPresentationModel.BettersTournamentsPresentationModel(
                                this,
                                null,
                                null,
                                (WinTournamentPresentationModel(
                                    getSpannableWinText(resourceProvider, prize)
                                ))
                            )
                        }
                    }
                }
            }
        } else {
            // The leaderboard rows follow the order of the leaderboards in the response. The later
            // sort in authorizedMapping reorders them.
            overViewData.copy(status = StatusOfTournament.IN_LEADERBOARDS).run {
                ViewPagerPresentationModel.BettersTournamentsPresentationModel(
                    this,
                    null,
                    leaderboards.map { leaderboard ->

                        currentUserInfoList.firstOrNull { it.leaderboardId == leaderboard.id }
                            .let {
                                // Codes 1 to 3 map to gold, silver and bronze; any other code,
                                // including an unknown one, maps to DEFAULT.
                                val color = when (leaderboard.colorScheme) {
                                    1 -> ColorSchemeTournaments.GOLD
                                    2 -> ColorSchemeTournaments.SILVER
                                    3 -> ColorSchemeTournaments.BRONZE
                                    else -> ColorSchemeTournaments.DEFAULT
                                }
                                if (it == null) {
                                    notInCurrentLeadBoard(
                                        leaderboard,
                                        color,
                                        resourceProvider,
                                        currTournament
                                    )
                                } else {
                                    inCurrentLeadBoard(leaderboard, it, color, currTournament)
                                }
                            }
                    },
                    null
                )
            }
        }

    } else
        tournamentMapping(
            currTournament,
            false,
            StatusOfTournament.IN_GAME,
            resourceProvider,
            true
        )
}


/**
 * Builds a row for a leaderboard the user is not in. The row shows only the entry rules text, and
 * the points, place, total and prize fields are left empty.
 */
private fun notInCurrentLeadBoard(
    leaderboard: Leaderboard,
    colorSchemeTournaments: ColorSchemeTournaments,
    resourceProvider: ResourceProvider,
    tournament: Tournament
): InLeadBoardPresentationModel {
    val minSumm = formatAmount(leaderboard.minimumBetAmount, leaderboard.currency)

    // An empty string stands for "no maximum", and the next check relies on it to pick the rules
    // template.
    val maxSumm = if (leaderboard.maximumBetAmount != null)
        formatAmount(leaderboard.maximumBetAmount, leaderboard.currency)
    else
        ""

    // The coefficient is printed without a trailing zero fraction, for example 2.0 becomes "2"
    // while 1.5 stays "1.5".
    val rules =
        if (maxSumm == "") {
            resourceProvider.getString(
                R.string.bettersTournamentWithoutFinishSum,
                minSumm,
                leaderboard.minimumBetCoefficient.toString().removeUnnecessarySuffix()
            )
        } else {
            resourceProvider.getString(
                R.string.bettersTournamentWithFinishSum,
                minSumm,
                maxSumm,
                leaderboard.minimumBetCoefficient.toString().removeUnnecessarySuffix()
            )
        }

    return InLeadBoardPresentationModel(
        webViewUrl = String.format(ONE_LEADER_BOARD, tournament.id, leaderboard.id),
        points = "",
        notInLeadBoardText = rules,
        place = "",
        allUsers = "",
        gift = "",
        colorSchemeTournaments = colorSchemeTournaments,
        isPersonInLeaderboard = false
    )
}


/**
 * Builds a row for a leaderboard the user is in. Points are cut to Int before compact formatting,
 * and the prize is the user's possible winning in the leaderboard currency.
 */
private fun inCurrentLeadBoard(
    leaderboard: Leaderboard,
    currentUserInfo: TournamentUsers,
    colorSchemeTournaments: ColorSchemeTournaments,
    tournament: Tournament
): InLeadBoardPresentationModel {

    return InLeadBoardPresentationModel(
        webViewUrl = String.format(ONE_LEADER_BOARD, tournament.id, leaderboard.id),
        points = getFormattedPoints(currentUserInfo.points.toInt()),
        notInLeadBoardText = "",
        place = currentUserInfo.place.toString(),
        allUsers = "/${leaderboard.totalUserCount}",
        gift = formatAmount(currentUserInfo.possibleWinning, leaderboard.currency),
        colorSchemeTournaments = colorSchemeTournaments,
        isPersonInLeaderboard = true
    )
}

/**
 * Divides by 1000 recursively and adds one "k" per step, truncating the remainder. For example,
 * 2500000 becomes 2500 with "k", then 2 with "kk", giving "2kk". The value 999 stays "999".
 */
private fun getFormattedPoints(points: Int, k: String = ""): String {
    return (points / 1000).run { if (this == 0) points.toString() + k else getFormattedPoints(this, "${k}k") }
}

/**
 * Picks the plural resource for days or hours, passing the count both as the quantity and as the
 * formatted argument.
 */
private fun getDaysLeftString(endDate: String, resourceProvider: ResourceProvider): String =
    getDateDifferenceInDays(endDate).run {
        when (this) {
            is TimeType.DaysValue -> {
                resourceProvider.getQuantityString(R.plurals.dayLeft, daysLeft, daysLeft.toString())
            }
            is TimeType.HoursValue -> {
                resourceProvider.getQuantityString(R.plurals.hoursLeft, hoursLeft, hoursLeft.toString())
            }
        }
    }

/**
 * Strips a zero fraction from the decimal text; "3.0" becomes "3" and anything else is returned
 * unchanged.
 */
private fun String.removeUnnecessarySuffix(): String {
    return when {
        this.endsWith(".0") -> this.removeSuffix(".0")
        this.endsWith(".00") -> this.removeSuffix(".00")
        else -> this
    }
}

/**
 * Uses ceiling differences, so any part of a day or hour counts as a whole one. For 30 hours left,
 * days is ceil(1.25) = 2, which gives DaysValue(2). For 10 hours left, days is 1 and hours is 10,
 * which gives HoursValue(10). If the end time has passed, hours is 0 or below, which is clamped to
 * HoursValue(1).
 */
private fun getDateDifferenceInDays(endDate: String): TimeType {
    return endDate.getDateFromString().run {
        val currDate = Calendar.getInstance().getUnixTime()
        val days = getDateDifferenceInDays(currDate, this)
        val hours = getDateDifferenceInHours(currDate, this)
        if (days <= 1 && hours <= 24) {
            if (hours in 1..24)
                TimeType.HoursValue(hours)
            else {
                TimeType.HoursValue(1)
            }
        } else {
            TimeType.DaysValue(days)
        }

    }
}

/**
 * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. Text that does not match makes parse
 * throw.
 */
private fun String.getDateFromString(): Date {
    return SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss").parse(this)
}

/**
 * Only a running tournament is shown; both not started and finished hide it.
 */
private fun isNeedShowTournament(startDate: String, endDate: String, finishedAt: String?): Boolean {
    return when (getStateOfTournament(startDate, endDate, finishedAt)) {
        StateOfTournament.FINISHED -> false
        StateOfTournament.STARTS -> true
        StateOfTournament.NOT_STARTED -> false
    }
}

/**
 * finishedAt, when present, replaces endDate as the cut-off. Because the finished check comes
 * first, a tournament past its cut-off is FINISHED even if its start date is later.
 */
private fun getStateOfTournament(
    startDate: String,
    endDate: String,
    finishedAt: String?
): StateOfTournament {
    val finishedDate = if (finishedAt == null) endDate.getDateFromString() else finishedAt.getDateFromString()
    val startsDate = startDate.getDateFromString()
    val date = Calendar.getInstance().getUnixTime()
    return when {
        date > finishedDate -> StateOfTournament.FINISHED
        startsDate > date -> StateOfTournament.NOT_STARTED
        else -> StateOfTournament.STARTS
    }
}

/**
 * The difference is positive when date2 is after date1. Converting it to Float before dividing
 * keeps the fraction so ceil can round it up.
 */
private fun getDateDifferenceInDays(date1: Date, date2: Date): Int {
    return ceil((date2.time - date1.time).toFloat() / (1000.0f * 60 * 60 * 24)).toInt()
}

private fun getDateDifferenceInHours(date1: Date, date2: Date): Int {
    return ceil((date2.time - date1.time).toFloat() / (1000.0f * 60 * 60)).toInt()
}

/**
 * Formats this calendar's instant as GMT wall-clock text and parses it back in the default zone.
 * The resulting Date is therefore on the same footing as the server strings parsed by
 * getDateFromString.
 */
private fun Calendar.getUnixTime(): Date {
    val sdf = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss")
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    val gmtTime = sdf.format(this.time)
    return gmtTime.getDateFromString()
}

/**
 * Loads the styled win template, swaps each "%s" for the prize and reapplies a bold font span and
 * a yellow color span at the offsets of every font annotation named roboto_bold.
 */
fun getSpannableWinText(resourceProvider: ResourceProvider, prizeFund: String): SpannableString {
    val htmlText = resourceProvider.getText(R.string.bettersTournamentWinText) as SpannedString
    val spans = htmlText.getSpans(0, htmlText.length, Annotation::class.java)
    // replace returns plain text, so the template's spans are lost here and are recreated on the
    // new SpannableString below.
    val txWithoutVar = htmlText.replace("%s".toRegex(), prizeFund)

    return SpannableString(txWithoutVar).also { spannable ->
        spans.forEach {
            if (it.key == "font" && it.value == "roboto_bold") {
                val font = resourceProvider.getFont(R.font.roboto_bold)

                // The end offset is widened by the prize length minus the two-character
                // placeholder to cover the substituted amount, because the offsets come from the
                // template.
                spannable.setSpan(
                    CustomTypefaceSpan(font),
                    htmlText.getSpanStart(it),
                    htmlText.getSpanEnd(it) + prizeFund.length - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The color span uses the same widened range as the font span, so the prize gets
                // both styles.
                val color = resourceProvider.getColor(R.color.yellow)

                spannable.setSpan(
                    ForegroundColorSpan(color),
                    htmlText.getSpanStart(it),
                    htmlText.getSpanEnd(it) + prizeFund.length - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }

    }

}
