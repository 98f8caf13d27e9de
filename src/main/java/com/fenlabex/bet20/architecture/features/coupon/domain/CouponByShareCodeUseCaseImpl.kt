/*
 * Wraps the share code in a ReplaceBySharedCoupon request, passes it to the coupon repository's
 * replaceByShared call, and returns that call's ApiResult unchanged.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.network.model.response.coupon.ReplaceBySharedCoupon
import com.fenlabex.network.retrofit.ApiResult

class CouponByShareCodeUseCaseImpl(
    private val couponRepository: CouponRepository,
) : CouponByShareCodeUseCase {

    class ShareCode(val code: String)

    override suspend fun execute(input: ShareCode): ApiResult<Any> = couponRepository.replaceByShared(ReplaceBySharedCoupon(input.code))

}
