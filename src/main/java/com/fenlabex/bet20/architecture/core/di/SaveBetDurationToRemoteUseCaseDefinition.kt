/*
 * Builds SaveBetDurationToRemoteUseCaseImpl for Koin, passing it a repository resolved from the
 * scope by the constructor parameter type. The ParametersHolder argument is unused, so callers
 * supply no parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_duration.domain.SaveBetDurationToRemoteUseCase
import com.fenlabex.bet20.architecture.features.bet_duration.domain.SaveBetDurationToRemoteUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveBetDurationToRemoteUseCaseDefinition : Function2<Scope, ParametersHolder, SaveBetDurationToRemoteUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveBetDurationToRemoteUseCase {
        return SaveBetDurationToRemoteUseCaseImpl(
            repository = scope.get()
        )
    }
}
