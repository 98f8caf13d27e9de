/*
 * Creates the paginated casino games use case from two scope lookups: the casino repository and
 * the use case that supplies games with images. Building it therefore also depends on that images
 * use case being registered.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesPaginatedUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesPaginatedUseCaseImpl
import com.fenlabex.bet20.architecture.features.casino.domain.ProvideGamesWithImagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object CasinoGamesPaginatedUseCaseDefinition : (Scope, ParametersHolder) -> GetCasinoGamesPaginatedUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCasinoGamesPaginatedUseCase {
        // The images use case is built by whatever definition the container holds for it, and that
        // happens before this constructor runs.
        return GetCasinoGamesPaginatedUseCaseImpl(scope.get<CasinoRepository>(), scope.get<ProvideGamesWithImagesUseCase>())
    }
}
