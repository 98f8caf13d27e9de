/*
 * Binds SendVerificationRepository to SendVerificationRepositoryImpl, built around the
 * VerificationApi resolved by Koin.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.verification.data.SendVerificationRepository
import com.fenlabex.bet20.architecture.features.start.verification.data.SendVerificationRepositoryImpl
import com.fenlabex.network.api.verification.VerificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Returns the interface type, which is what SendVerificationUseCaseDefinition requests.
 */
internal val SendVerificationRepositoryDefinition: Scope.(ParametersHolder) -> SendVerificationRepository = {
    SendVerificationRepositoryImpl(
        api = get<VerificationApi>()
    )
}

internal val sendVerificationRepositoryModule = module {
    // factory, unlike the other repositories here: each request, including each new verification
    // use case, gets its own repository.
    factory { SendVerificationRepositoryDefinition(this, it) }
}
