package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.LoadEparakstsIdentityUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.LoadEparakstsIdentityUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Identity loading use case backed by the eparaksts repository, which must be registered in the
 * same scope.
 */
internal object LoadEparakstsIdentityUseCaseDefinition : Function2<Scope, ParametersHolder, LoadEparakstsIdentityUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadEparakstsIdentityUseCase {
        // The repository is resolved per invocation; whether it is shared depends on how it is
        // registered.
        return LoadEparakstsIdentityUseCaseImpl(
            repository = scope.get()
        )
    }
}
