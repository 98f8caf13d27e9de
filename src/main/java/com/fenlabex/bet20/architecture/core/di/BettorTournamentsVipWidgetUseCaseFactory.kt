/*
 * Supplies the GetBettorTournamentsWithVipWidgetUseCase contract with its Impl class, resolving
 * all five constructor dependencies from the Koin scope on each invocation.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetBettorTournamentsWithVipWidgetUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetBettorTournamentsWithVipWidgetUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BettorTournamentsVipWidgetUseCaseFactory : (Scope, ParametersHolder) -> GetBettorTournamentsWithVipWidgetUseCase {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): GetBettorTournamentsWithVipWidgetUseCase {
        // Callers receive the interface type while the Impl is built here; if any of the five
        // types has no definition in scope, Koin throws during resolution.
        return GetBettorTournamentsWithVipWidgetUseCaseImpl(
            scope.get(), // BettorsTournamentRepository
            scope.get(), // ResourceProvider
            scope.get(), // UserAlreadyLoggedInManager
            scope.get(),  // PromoBlockersManager
            scope.get(),  // UserComPointsDataManager
        )
    }
}
