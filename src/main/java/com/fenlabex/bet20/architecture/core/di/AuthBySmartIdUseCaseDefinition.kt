/*
 * Builds the Smart-ID authentication use case, resolving its repository from the scope Koin passes
 * in. The (Scope, ParametersHolder) shape matches a Koin definition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import com.fenlabex.bet20.architecture.features.smart_id.domain.AuthBySmartIdUseCase
import com.fenlabex.bet20.architecture.features.smart_id.domain.AuthBySmartIdUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthBySmartIdUseCaseDefinition : (Scope, ParametersHolder) -> AuthBySmartIdUseCase {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): AuthBySmartIdUseCase {
        // Koin throws during resolution if no unqualified SmartIdRepository binding is registered.
        return AuthBySmartIdUseCaseImpl(
            smartIdRepository = scope.get(SmartIdRepository::class, null, null)
        )
    }
}
