/*
 * Koin definition that builds the coupon bet share-link use case on demand, handing it the
 * CouponRepository bound in the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.CouponBetShareLinkUseCase
import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CouponBetShareLinkUseCase resolves CouponRepository by interface, with no qualifier and no
 * runtime parameters.
 */
internal object CouponBetShareLinkUseCaseDefinition :
    Function2<Scope, ParametersHolder, CouponBetShareLinkUseCase> {
    /**
     * The three-argument scope.get is the non-reified form of scope.get<CouponRepository>(): a
     * class, no qualifier and no parameters. It throws when nothing matches.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CouponBetShareLinkUseCase = CouponBetShareLinkUseCase(
        scope.get(CouponRepository::class, null, null),
    )
}
