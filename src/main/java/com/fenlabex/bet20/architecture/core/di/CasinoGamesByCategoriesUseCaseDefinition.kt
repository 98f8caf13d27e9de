/*
 * Creates the use case that loads casino games by categories. On each call of invoke it hands the
 * use case the casino repository resolved from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesByCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesByCategoriesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object CasinoGamesByCategoriesUseCaseDefinition : (Scope, ParametersHolder) -> GetCasinoGamesByCategoriesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCasinoGamesByCategoriesUseCase {
        // Koin throws here, rather than passing null, if no repository definition is reachable
        // from the scope.
        return GetCasinoGamesByCategoriesUseCaseImpl(scope.get<CasinoRepository>())
    }
}
