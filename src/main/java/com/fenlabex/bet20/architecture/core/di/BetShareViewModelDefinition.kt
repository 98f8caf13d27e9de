/*
 * Creates a BetShareViewModel for Koin, pulling all four constructor dependencies from the scope
 * by their declared types.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_share.BetShareViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetShareViewModelDefinition : Function2<Scope, ParametersHolder, BetShareViewModel> {
    /**
     * If any of these types has no binding, scope.get() throws, so no instance is returned.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BetShareViewModel =
        BetShareViewModel(
            myBetShareLinkUseCase = scope.get(),
            couponBetShareLinkUseCase = scope.get(),
            couponUseCase = scope.get(),
            dispatchers = scope.get()
        )
}
