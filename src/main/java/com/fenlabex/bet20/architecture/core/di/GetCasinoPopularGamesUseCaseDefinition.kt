/*
 * Koin definition for the popular-games use case. It fetches CasinoRepository and
 * ProvideGamesWithImagesUseCase from the scope and passes both to
 * GetCasinoPopularGamesUseCaseImpl, which it returns under the interface type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoPopularGamesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoPopularGamesUseCaseImpl
import com.fenlabex.bet20.architecture.features.casino.domain.ProvideGamesWithImagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Combines CasinoRepository with ProvideGamesWithImagesUseCase for popular games; argument order
 * follows the impl constructor, repository first, then the image use case.
 */
internal object GetCasinoPopularGamesUseCaseDefinition : Function2<Scope, ParametersHolder, GetCasinoPopularGamesUseCase> {
  /**
   * Both lookups run on every invocation, so if either binding is absent, the call throws at this
   * point rather than when the module loads.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetCasinoPopularGamesUseCase =
      GetCasinoPopularGamesUseCaseImpl(scope.get<CasinoRepository>(),
        scope.get<ProvideGamesWithImagesUseCase>())
}
