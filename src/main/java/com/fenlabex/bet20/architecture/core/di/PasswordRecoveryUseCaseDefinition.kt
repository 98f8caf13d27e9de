/*
 * Provides PasswordRecoveryUseCase as PasswordRecoveryUseCaseImpl over the shared password
 * recovery repository.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.PasswordRecoveryUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.PasswordRecoveryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Only the repository is injected; the ParametersHolder that the module passes in is ignored.
 */
internal val PasswordRecoveryUseCaseDefinition: Scope.(ParametersHolder) -> PasswordRecoveryUseCase = {
    PasswordRecoveryUseCaseImpl(
        passwordRecoveryRepository = get<PasswordRecoveryRepository>()
    )
}

internal val passwordRecoveryUseCaseModule = module {
    // single, unlike the token-check and reset-link use cases, which are factories over the same
    // repository.
    single { PasswordRecoveryUseCaseDefinition(this, it) }
}
