/*
 * Provides SendResetLinkUseCase as SendResetLinkUseCaseImpl over the password recovery repository.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.SendResetLinkUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.SendResetLinkUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The repository is a single, so this use case shares it with the recovery and token-check use
 * cases.
 */
internal val SendResetLinkUseCaseDefinition: Scope.(ParametersHolder) -> SendResetLinkUseCase = {
    SendResetLinkUseCaseImpl(
        passwordRecoveryRepository = get<PasswordRecoveryRepository>()
    )
}

internal val sendResetLinkUseCaseModule = module {
    // factory: a new use case each time it is requested.
    factory { SendResetLinkUseCaseDefinition(this, it) }
}
