/*
 * Constructs GetSmartIdDataUseCaseImpl for Koin, injecting the SmartIdRepository resolved from the
 * scope it is given.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import com.fenlabex.bet20.architecture.features.smart_id.domain.GetSmartIdDataUseCase
import com.fenlabex.bet20.architecture.features.smart_id.domain.GetSmartIdDataUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSmartIdDataUseCaseDefinition : (Scope, ParametersHolder) -> GetSmartIdDataUseCase {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): GetSmartIdDataUseCase {
        // It asks for the same repository type as the Smart-ID authentication and session-start
        // definitions, so all three depend on one SmartIdRepository binding.
        return GetSmartIdDataUseCaseImpl(
            smartIdRepository = scope.get(SmartIdRepository::class, null, null)
        )
    }
}
