/*
 * Creates the casino categories use case for Koin: invoke takes the casino repository and the
 * translations manager from the given scope and passes them, in that order, to the
 * implementation's constructor.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoCategoriesUseCaseImpl
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object CasinoCategoriesUseCaseDefinition : (Scope, ParametersHolder) -> GetCasinoCategoriesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCasinoCategoriesUseCase {
        // Resolution throws if either type has no definition reachable from the scope.
        return GetCasinoCategoriesUseCaseImpl(scope.get<CasinoRepository>(), scope.get<AppTranslationsManager>())
    }
}
