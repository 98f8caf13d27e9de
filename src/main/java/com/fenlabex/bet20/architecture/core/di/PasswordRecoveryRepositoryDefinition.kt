/*
 * Binds PasswordRecoveryRepository to PasswordRecoveryRepositoryImpl, wrapping the
 * PasswordRecoveryService resolved from Koin.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepositoryImpl
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Declared with the interface type, which is what the recovery, token-check and reset-link use
 * cases request.
 */
internal val PasswordRecoveryRepositoryDefinition: Scope.(ParametersHolder) -> PasswordRecoveryRepository = {
    PasswordRecoveryRepositoryImpl(
        passwordRecoveryService = get<PasswordRecoveryService>()
    )
}

internal val passwordRecoveryRepositoryModule = module {
    // single: one repository per container, shared by all three of those use cases.
    single { PasswordRecoveryRepositoryDefinition(this, it) }
}
