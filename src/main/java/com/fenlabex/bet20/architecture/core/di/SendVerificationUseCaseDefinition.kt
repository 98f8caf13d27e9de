/*
 * Provides SendVerificationUseCase as SendVerificationUseCaseImpl over a
 * SendVerificationRepository resolved from Koin.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.verification.data.SendVerificationRepository
import com.fenlabex.bet20.architecture.features.start.verification.domain.SendVerificationUseCase
import com.fenlabex.bet20.architecture.features.start.verification.domain.SendVerificationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Because the repository module is a factory, each use case built here receives its own new
 * repository.
 */
internal val SendVerificationUseCaseDefinition: Scope.(ParametersHolder) -> SendVerificationUseCase = {
    SendVerificationUseCaseImpl(
        sendVerificationRepository = get<SendVerificationRepository>()
    )
}

internal val sendVerificationUseCaseModule = module {
    // factory: a new use case per request.
    factory { SendVerificationUseCaseDefinition(this, it) }
}
