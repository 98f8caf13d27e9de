/*
 * Builds one fixed MultiBetContract.MultiBetsData value from literals and hands it, with a 12 dp
 * start padding, to MultiBetHeader for display. The multiBets list holds a single
 * MultiBetContract.MultiBetItemData, while the header-level statuses, sportIcons and money texts
 * are separate literals, so none of them is derived from that item. No state is kept and no call
 * order is needed: the literals are evaluated on each composition and passed straight through.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.fenlabex.bet20.architecture.features.coupon.domain.EventType
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType

/**
 * Private and parameterless, so what it renders depends only on the literals below, and changing
 * the sample means editing them here. TeamsScores gets its first two arguments by name and its
 * last two by position as null, so those nulls only line up while the scores stay its first two
 * parameters.
 */
@Composable
private fun MultiBetViewsLambda1() {
    // The sample mixes states on purpose: six outcome statuses (two WIN, one RETURN, three
    // NOT_CALC) against a "4 outcomes:" label and four sport icons, and a RETURN bet with risk-free
    // FREE_BET. The lone item is PENDING with a 3-2 score.
    MultiBetHeader(
        state = MultiBetContract.MultiBetsData(
            betId = 345100L,
            eventId = -1L,
            eventType = EventType.EVENT.id,
            dateText = "12.02.2000",
            teamsText = "4 outcomes:",
            sportIcons = listOf("sports/7.webp", "sports/15.webp", "sports/1.webp", "sports/3.webp"),
            statuses = listOf(
                BetStatus.WIN.value,
                BetStatus.WIN.value,
                BetStatus.RETURN.value,
                BetStatus.NOT_CALC.value,
                BetStatus.NOT_CALC.value,
                BetStatus.NOT_CALC.value
            ),
            betStatus = MyBetStatus.MY_BET_RETURN,
            isFreeBet = false,
            rfbReturnType = RiskFreeBetReturnType.FREE_BET,
            rfbReturnAmount = null,
            betText = "$ 300.00",
            possibleWinText = "$ 300.00",
            textCoefficient = "$ 3600.00",
            cashOutAmount = null,
            currencyCode = "EUR",
            multiBets = listOf(
                MultiBetContract.MultiBetItemData(
                    sportIconPath = "sports/8.webp",
                    hotIsVisible = false,
                    outrightId = null,
                    matchStatus = "1st, half",
                    betStatus = MyBetStatus.PENDING,
                    eventOnline = false,
                    teamsScores = TeamsScores(
                        team1Score = "3", team2Score = "2",
                        null, null
                    ),
                    teamsText = "Real - Barcelona",
                    marketText = "Winner: 1",
                    coefficientText = "1.27",
                    vendorEventId = null,
                    event = null,
                    relations = null
                )
            ),
        ),
        startPadding = 12.dp
    )
}
