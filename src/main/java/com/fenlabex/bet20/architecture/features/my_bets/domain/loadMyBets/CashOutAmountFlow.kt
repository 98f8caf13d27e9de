/*
 * Maps a flow of cash-out payloads to their amounts. Each collect wraps the downstream collector
 * in CashOutAmountCollector, so no work runs until something collects the flow.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import com.fenlabex.socket.domain.model.payload.CashOutPayload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CashOutAmountFlow(
    private val flow: Flow<CashOutPayload?>
) : Flow<Float?> {

    override suspend fun collect(collector: FlowCollector<Float?>) {
        flow.collect(CashOutAmountCollector(collector))
    }
}
