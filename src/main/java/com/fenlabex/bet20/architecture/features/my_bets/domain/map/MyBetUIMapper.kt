/*
 * Builds a MyBetViewState from a domain bet by copying its fields and seeding new
 * MutableStateFlows for cash-out amount, loading, status and score. Each map call creates fresh
 * flows, so no state holder is shared between results.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.map

import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetsDomainModel
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.mapper.Mapper
import kotlinx.coroutines.flow.MutableStateFlow

class MyBetUIMapper : Mapper<MyBetsDomainModel.MyBetsDomainModelBets, MyBetViewState> {
    /**
     * Only the first entry of details is kept, null when the list is empty; the score starts at
     * "0" to "0" with no colors, and status comes from one getMyBetStatus call.
     */
    override fun map(from: MyBetsDomainModel.MyBetsDomainModelBets): MyBetViewState =
        MyBetViewState(
            betId = from.betId,
            type = from.type,
            myBetType = from.myBetType,
            myBetsMultiBetOverview = from.myBetsMultiBetOverview,
            betText = from.betText,
            dateText = from.dateText,
            event = from.event,
            isFreeBet = from.isFreeBet,
            cashout = from.cashout,
            currencyCode = from.currencyCode,
            relations = from.relations,
            detail = from.details.firstOrNull(),
            win = from.win,
            isShareable = from.isShareable,
            cashOutAmountFlow = MutableStateFlow(from.cashout.amount.orZero()),
            isCashOutLoadingFlow = MutableStateFlow(false),
            statusFlow = MutableStateFlow(from.getMyBetStatus()),
            scoreFlow = MutableStateFlow(
                TeamsScores(
                    team1Score = "0",
                    team2Score = "0"
                )
            ),
            riskFreeBet = from.riskFreeBet
        )
}
