/*
 * Bet request for several selections with one overall amount, plus optional freebetId and
 * riskFreebetId.
 */
package com.fenlabex.network.model.request.bet

data class MakeMultiBetRequestDataModel(
    val amount: Float,
    val bets: List<BetRequestDataModel>,
    val source: String,
    val lang: String,
    val freebetId: Long?,
    val riskFreebetId: Long?,
)
