/*
 * Provides LoginUseCase built from the AuthRepository and the AppsFlyerGaidManager that Koin
 * resolves.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.network.api.auth.AuthRepository
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * No interface here: the concrete LoginUseCase is both the registered type and the result.
 */
internal val LoginUseCaseDefinition: Scope.(ParametersHolder) -> LoginUseCase = {
    LoginUseCase(
        authRepository = get<AuthRepository>(),
        appsFlyerGaidManager = get<AppsFlyerGaidManager>()
    )
}

internal val loginUseCaseModule = module {
    // factory: a new instance per request.
    factory { LoginUseCaseDefinition(this, it) }
}
