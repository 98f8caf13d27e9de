/*
 * Creates a CouponByShareCodeViewModel for Koin from three dependencies resolved out of the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.betslip.presentation.share_code.CouponByShareCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Function2 type fits Koin's definition signature, so the object can stand in for a factory
 * lambda.
 */
internal object CouponByShareCodeViewModelDefinition : Function2<Scope, ParametersHolder, CouponByShareCodeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponByShareCodeViewModel =
        CouponByShareCodeViewModel(
            couponUseCase = scope.get(),
            couponByShareCodeUseCase = scope.get(),
            dispatchers = scope.get()
        )
}
