/*
 * Sends a list of selections with language, source and an optional riskFreebetId.
 */
package com.fenlabex.network.model.request.bet

data class MakeBetRequestDataModel(
    val bets: List<BetRequestDataModel>,
    val lang: String,
    val source: String,
    val riskFreebetId: Long?,
)
