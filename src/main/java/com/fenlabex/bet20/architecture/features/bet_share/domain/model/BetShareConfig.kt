/*
 * Models three share targets (one event's coupon, the multi-bet coupon, or a placed bet), each
 * reporting whether it counts as a single bet.
 */
package com.fenlabex.bet20.architecture.features.bet_share.domain.model

import java.io.Serializable

sealed class BetShareConfig(private val single: Boolean) : Serializable {

    val isSingle get() = single

    data class SingleBetCoupon(val eventId: Long, val eventType: Int) : BetShareConfig(true)
    object MultiBetCoupon : BetShareConfig(false)
    data class MyBets(
        val betId: Long,
        val isSingleBet: Boolean
    ) : BetShareConfig(isSingleBet)
}
