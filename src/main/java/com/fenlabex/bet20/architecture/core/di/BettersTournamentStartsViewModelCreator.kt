/*
 * Builds a BettersTournamentStartsViewModel for Koin by resolving all four constructor arguments
 * from the calling scope, so the object can be passed wherever Koin expects a definition lambda.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.BettersTournamentStartsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BettersTournamentStartsViewModelCreator : Function2<Scope, ParametersHolder, BettersTournamentStartsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        BettersTournamentStartsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
