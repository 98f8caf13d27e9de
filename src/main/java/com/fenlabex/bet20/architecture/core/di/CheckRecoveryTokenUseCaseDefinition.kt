/*
 * Exposes CheckRecoveryTokenUseCase to Koin as CheckRecoveryTokenUseCaseImpl wrapping the password
 * recovery repository.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepository
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.CheckRecoveryTokenUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.CheckRecoveryTokenUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The repository comes from passwordRecoveryRepositoryModule, which registers it as a single, so
 * every use case instance built here shares it.
 */
internal val CheckRecoveryTokenUseCaseDefinition: Scope.(ParametersHolder) -> CheckRecoveryTokenUseCase = {
    CheckRecoveryTokenUseCaseImpl(
        passwordRecoveryRepository = get<PasswordRecoveryRepository>()
    )
}

internal val checkRecoveryTokenUseCaseModule = module {
    // factory: a new use case per request.
    factory { CheckRecoveryTokenUseCaseDefinition(this, it) }
}
