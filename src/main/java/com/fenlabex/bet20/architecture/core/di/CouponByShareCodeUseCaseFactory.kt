/*
 * Builds the share-code coupon use case for Koin. The object has the shape of a definition lambda,
 * and it wires CouponByShareCodeUseCaseImpl to the CouponRepository bound in the requesting scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponByShareCodeUseCaseFactory : (Scope, ParametersHolder) -> CouponByShareCodeUseCase {
    /**
     * Each invoke constructs a new Impl around whatever CouponRepository the scope returns.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponByShareCodeUseCase =
        CouponByShareCodeUseCaseImpl(
            couponRepository = scope.get<CouponRepository>()
        )
}
