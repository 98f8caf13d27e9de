/*
 * Narrows a cash-out payload flow to one bet. Every collect wraps the downstream collector in
 * CashOutForBetCollector, so the filtering runs once for each collection of the upstream flow.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetsDomainModel
import com.fenlabex.socket.domain.model.payload.CashOutPayload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CashOutForBetFlow(
    private val flow: Flow<CashOutPayload?>,
    private val from: MyBetsDomainModel.MyBetsDomainModelBets
) : Flow<CashOutPayload?> {

    override suspend fun collect(collector: FlowCollector<CashOutPayload?>) {
        flow.collect(CashOutForBetCollector(collector, from))
    }
}
