package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.SendEparakstsAuthUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.SendEparakstsAuthUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Auth sending use case; it shares the repository binding with the identity use case rather than
 * creating its own.
 */
internal object SendEparakstsAuthUseCaseDefinition : Function2<Scope, ParametersHolder, SendEparakstsAuthUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendEparakstsAuthUseCase {
        // Injection parameters are ignored, so callers cannot substitute the repository here.
        return SendEparakstsAuthUseCaseImpl(
            repository = scope.get()
        )
    }
}
