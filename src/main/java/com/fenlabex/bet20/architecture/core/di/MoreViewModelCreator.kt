/*
 * Assembles a MoreViewModel for Koin from twelve dependencies. Eleven come from the scope the
 * definition runs in, and one comes from a separately identified scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.morePresentation.MoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoreViewModelCreator : Function2<Scope, ParametersHolder, MoreViewModel> {
    /**
     * Koin's getScope throws if no scope with the bettor tournaments cache id has been created, so
     * that scope must exist before this ViewModel is requested.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) =
        MoreViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            // The cache update use case lives in the bettor tournaments cache scope
            scope.getScope(ScopeNameConst.BETTORS_TOURNAMENTS_CACHE_SCOPE.scopeId).get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
