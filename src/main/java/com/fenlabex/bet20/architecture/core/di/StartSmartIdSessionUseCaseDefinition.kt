/*
 * Constructs the Smart-ID session-start use case for Koin, injecting the SmartIdRepository
 * resolved from the invoking scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import com.fenlabex.bet20.architecture.features.smart_id.domain.StartSmartIdSessionUseCase
import com.fenlabex.bet20.architecture.features.smart_id.domain.StartSmartIdSessionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartSmartIdSessionUseCaseDefinition : (Scope, ParametersHolder) -> StartSmartIdSessionUseCase {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): StartSmartIdSessionUseCase {
        // With no qualifier, it shares the SmartIdRepository binding used by the authentication
        // and data use cases.
        return StartSmartIdSessionUseCaseImpl(
            smartIdRepository = scope.get(SmartIdRepository::class, null, null)
        )
    }
}
