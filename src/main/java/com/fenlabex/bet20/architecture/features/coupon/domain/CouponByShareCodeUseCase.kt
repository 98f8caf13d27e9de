/*
 * Declares a use case mapping a ShareCode to an ApiResult of any payload.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.retrofit.ApiResult

interface CouponByShareCodeUseCase: UseCase<CouponByShareCodeUseCaseImpl.ShareCode, ApiResult<*>>
