/*
 * Carries the time value, coupon bets, bet type and sport ids that
 * CreateBetDurationMetricUseCaseImpl turns into a metric request model.
 */
package com.fenlabex.bet20.architecture.features.bet_duration.domain

import com.fenlabex.network.model.request.bet_duration.BetDurationBetType
import com.fenlabex.network.model.response.coupon.CouponBet

internal data class BetDurationDTO(
    val time: Long,
    val bets: List<CouponBet>?,
    val betType: BetDurationBetType,
    val sportIds: String
)
