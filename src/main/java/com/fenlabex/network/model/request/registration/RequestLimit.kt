/*
 * Groups the optional limit kinds into one request model; each defaults to null, so callers may
 * set any subset.
 */
package com.fenlabex.network.model.request.registration

data class RequestLimit(
    val singleBet: SingleBetBetLimit? = null,
    val wagerPerPeriod: WagerPerPeriodBetLimit? = null,
    val deposit: DepositBetLimit? = null,
    val loss: LossBetLimit? = null,
    val session: SessionBetLimit? = null,
    val balance: BalanceBetLimit? = null
)
