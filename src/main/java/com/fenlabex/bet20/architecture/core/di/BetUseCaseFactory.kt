/*
 * Builds a BetUseCase from twelve dependencies, all taken from the Koin scope; the object has the
 * (Scope, ParametersHolder) -> T shape that Koin accepts as a definition body.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetUseCaseFactory : (Scope, ParametersHolder) -> BetUseCase {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BetUseCase {
        // Each scope.get() infers its type from the constructor parameter in the same position, so
        // the trailing comments only label the slots and are not checked.
        return BetUseCase(
            scope.get(), // ResourceProvider
            scope.get(), // AppTranslationsManager
            scope.get(), // SocketDataStore
            scope.get(), // UserCurrencyCodeManager
            scope.get(), // UserBalanceWithBonusBalanceManager
            scope.get(), // AmplitudeUtils
            scope.get(), // SaveBetDurationToRemoteUseCase
            scope.get(), // CreateBetDurationMetricUseCase
            scope.get(), // AppDispatchers
            scope.get(), // UserIdManager
            scope.get(), // GetRiskFreeBetsUseCase
            scope.get(), // UserConfigurationManager
        )
    }
}
