/*
 * Function object that labels a coupon bet with its sport id as text. It fits callers such as
 * joinToString's transform.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.fenlabex.bet20.architecture.features.coupon.domain.BetInCouponDomainModule

internal object SportIdLabel : (BetInCouponDomainModule) -> CharSequence {
    override fun invoke(it: BetInCouponDomainModule): CharSequence = it.sportId.toString()
}
