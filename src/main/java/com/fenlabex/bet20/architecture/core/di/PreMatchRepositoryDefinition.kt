/*
 * Koin definition object that supplies PreMatchRepository, keyed by that concrete class.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PreMatchRepository with no dependencies; the supplied scope and parameters are ignored.
 */
internal object PreMatchRepositoryDefinition : Function2<Scope, ParametersHolder, PreMatchRepository> {
  /**
   * Each call makes a new repository; the registration decides whether it is cached.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): PreMatchRepository
      = PreMatchRepository()
}
