/*
 * Gathers what one bet history row needs: fixed bet data plus flows for the cash-out amount, local
 * cash-out changes, loading, status and score, which a collector can observe for live updates.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.model

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.response.Cashout
import com.fenlabex.network.model.response.common.Detail
import com.fenlabex.network.model.response.events.Event
import com.fenlabex.socket.domain.model.payload.CashOutPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Status and loading are mutable flows so holders can push new values. The local cash-out flow
 * starts at null unless one is passed in.
 */
data class MyBetViewState(
    val betId: Long,
    val type: Int,
    val myBetType: MyBetsTypeDomain?,
    val myBetsMultiBetOverview: MyBetsMultiBetDomainOverview?,
    val betText: String,
    val dateText: String,
    val event: Event?,
    val isFreeBet: Boolean,
    val cashout: Cashout,
    val currencyCode: String,
    val relations: Relations?,
    val detail: Detail?,
    val isShareable: Boolean,
    val win: Float?,
    val cashOutAmountFlow: StateFlow<Float?>,
    val localChangeCashOutFlow: MutableStateFlow<CashOutPayload?> = MutableStateFlow(null),
    val isCashOutLoadingFlow: MutableStateFlow<Boolean>,
    val statusFlow: MutableStateFlow<MyBetStatus>,
    val scoreFlow: StateFlow<TeamsScores>,
    val riskFreeBet: BetHistoryRiskFreeBet?,
) {

    /**
     * A missing overview size falls back through orZero, so only sizes above one, such as 2, count
     * as a multibet.
     */
    fun isMultibet(): Boolean {
        return myBetsMultiBetOverview?.size.orZero() > 1
    }

    /**
     * Any attached risk-free data marks the bet as protected, whatever its return type or amount.
     */
    fun isProtected(): Boolean {
        return riskFreeBet != null
    }

}
