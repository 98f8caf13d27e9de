/*
 * Koin definition producing CasinoRepository, the class that the casino session and popular-games
 * definitions resolve by that exact type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates CasinoRepository with no dependencies; scope and parameters are unused.
 */
internal object CasinoRepositoryDefinition : Function2<Scope, ParametersHolder, CasinoRepository> {
  override fun invoke(scope: Scope, params: ParametersHolder): CasinoRepository =
      CasinoRepository()
}
