/*
 * Passes on only the cash-out payloads whose betId matches the given bet's betId, and drops null
 * payloads and payloads for other bets.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetsDomainModel
import com.fenlabex.socket.domain.model.payload.CashOutPayload

import kotlinx.coroutines.flow.FlowCollector

internal class CashOutForBetCollector(
    private val collector: FlowCollector<CashOutPayload?>,
    private val from: MyBetsDomainModel.MyBetsDomainModelBets
) : FlowCollector<CashOutPayload?> {

    override suspend fun emit(value: CashOutPayload?) {
        // The null check runs first, so betId is never read on a null payload, and a matching
        // payload is passed on unchanged.
        if (value != null &&
            value.betId == from.betId
        ) {
            collector.emit(value)
        }
    }
}
