/*
 * Unit test of mapMyBetViewStateToMultiBetData. The bet() helper builds one MyBetViewState that
 * varies only in status and win, with stake text "10.00 EUR" and a cash-out of 12.5. Each test
 * then shows which of the two figures betText takes.
 */
package com.fenlabex.bet20.architecture.features.my_bets

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.mapMyBetViewStateToMultiBetData
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.Cashout
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** The multibet detail's amount text: a cashed-out bet without win shows its cash-out sum, any other bet its stake text. */
class MultiBetDataTest {
    /**
     * Cashout and cashOutAmountFlow both hold 12.5, so the expected sum is the same whichever one
     * the mapper reads.
     */
    private fun bet(status: MyBetStatus, win: Float?) = MyBetViewState(
        betId = 9, type = 2, myBetType = null, myBetsMultiBetOverview = null, betText = "10.00 EUR", dateText = "",
        event = null, isFreeBet = false, cashout = Cashout(12.5f, null, null), currencyCode = "EUR", relations = null,
        detail = null, isShareable = true, win = win, cashOutAmountFlow = MutableStateFlow(12.5f),
        isCashOutLoadingFlow = MutableStateFlow(false), statusFlow = MutableStateFlow(status),
        scoreFlow = MutableStateFlow(TeamsScores()), riskFreeBet = null,
    )

    @Test
    fun cashedOutBetShowsTheCashOutSum() {
        // A win of 0f with MY_BET_CASHOUTED picks the cash-out sum.
        val data = mapMyBetViewStateToMultiBetData(bet(MyBetStatus.MY_BET_CASHOUTED, 0f))
        assertEquals(formatAmount(12.5f, "EUR"), data.betText)
        assertEquals(MyBetStatus.MY_BET_CASHOUTED, data.betStatus)
        // With event null, the mapped eventId is -1.
        assertEquals(-1L, data.eventId)
    }

    @Test
    fun openBetShowsItsStakeText() {
        assertEquals("10.00 EUR", mapMyBetViewStateToMultiBetData(bet(MyBetStatus.PENDING, null)).betText)
    }
}
