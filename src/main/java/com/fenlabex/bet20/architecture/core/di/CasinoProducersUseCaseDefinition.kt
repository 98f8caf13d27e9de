/*
 * Creates the casino producers use case, resolving only the casino repository from the scope
 * passed to invoke.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoProducersUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoProducersUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object CasinoProducersUseCaseDefinition : (Scope, ParametersHolder) -> GetCasinoProducersUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCasinoProducersUseCase {
        // A missing repository definition makes this lookup throw instead of returning null.
        return GetCasinoProducersUseCaseImpl(scope.get<CasinoRepository>())
    }
}
