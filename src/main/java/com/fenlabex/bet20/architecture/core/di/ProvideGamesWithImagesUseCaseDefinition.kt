/*
 * Koin definition that exposes ProvideGamesWithImagesUseCaseImpl under its interface type, so
 * callers never name the implementation.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.domain.ProvideGamesWithImagesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.ProvideGamesWithImagesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ProvideGamesWithImagesUseCaseImpl takes no dependencies, so this factory ignores both its scope
 * and parameters.
 */
internal object ProvideGamesWithImagesUseCaseDefinition : Function2<Scope, ParametersHolder, ProvideGamesWithImagesUseCase> {
  /**
   * Every invocation returns a new implementation instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ProvideGamesWithImagesUseCase
      = ProvideGamesWithImagesUseCaseImpl()
}
