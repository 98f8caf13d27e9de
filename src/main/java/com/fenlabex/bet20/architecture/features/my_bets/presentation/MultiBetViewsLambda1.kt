package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType

/**
 * Fixed sample state for rendering MultiBetHeader outside a live screen; no value here is read
 * from a bet, so every field can be changed freely without affecting real data.
 */
@Composable
private fun MultiBetViewsLambda1() {
    // The sample mixes states on purpose: six outcome statuses (two WIN, one RETURN, three
    // NOT_CALC) against a "4 outcomes:" label and four sport icons, a RETURN bet with risk-free
    // FREE_BET, and a null event timestamp beside a date string. The lone item is PENDING with a
    // 3-2 score at minute 12.
    MultiBetHeader(
        state = MultiBetContract.MultiBetsData(
            betId = 345100L,
            providerId = 343L,
            partnership = 1,
            eventDateString = "12.02.2000",
            matchesCount = "4 outcomes:",
            sportsUrl = listOf("sports/7.webp", "sports/15.webp", "sports/1.webp", "sports/3.webp"),
            countOfOutcomes = listOf(
                BetStatus.WIN.value,
                BetStatus.WIN.value,
                BetStatus.RETURN.value,
                BetStatus.NOT_CALC.value,
                BetStatus.NOT_CALC.value,
                BetStatus.NOT_CALC.value
            ),
            status = MyBetStatus.MY_BET_RETURN,
            riskFree = true,
            riskFreeBetReturnType = RiskFreeBetReturnType.FREE_BET,
            stake = "$ 300.00",
            win = "$ 300.00",
            coefficient = "$ 3600.00",
            firstFact = "12,1",
            eventDateTimestamp = null,
            riskFreeCurrencyAbbreviation = "EUR",
            betItemsData = listOf(
                MultiBetContract.MultiBetItemData(
                    sportIconUrl = "sports/8.webp",
                    resultVisibility = true,
                    eventId = 32L,
                    gameName = "1st, half",
                    gameResult = MyBetStatus.PENDING,
                    isBold = true,
                    eventScores = TeamsScores(
                        firstTeamScore = "3", secondTeamScore = "2",
                        null, null,
                        currentMinute = 12, eventType = null
                    ),
                    eventName = "Real - Barcelona",
                    betName = "Winner: 1",
                    coefficient = "1.27",
                    position = null,
                    cashbackText = null,
                    null
                )
            ),
        ),
        startPadding = 12.dp
    )
}
