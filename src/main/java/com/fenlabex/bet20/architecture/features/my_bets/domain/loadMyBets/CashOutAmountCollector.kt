/*
 * Wraps a collector of cash-out amounts so that it accepts whole payloads, passing on each
 * payload's amount, or null when the payload is null.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import com.fenlabex.socket.domain.model.payload.CashOutPayload

import kotlinx.coroutines.flow.FlowCollector

internal class CashOutAmountCollector(
    private val collector: FlowCollector<Float?>
) : FlowCollector<CashOutPayload?> {

    override suspend fun emit(value: CashOutPayload?) {
        collector.emit(value?.amount)
    }
}
