/*
 * Koin definition that builds the casino session use case from the CasinoRepository in the
 * resolving scope, ignoring params.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.domain.CasinoCreateSessionUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.CreateSessionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The CasinoCreateSessionUseCase interface is served by CreateSessionUseCaseImpl, whose name lacks
 * the Casino prefix; it only needs CasinoRepository.
 */
internal object CasinoCreateSessionUseCaseDefinition : Function2<Scope, ParametersHolder, CasinoCreateSessionUseCase> {
  /**
   * Resolves CasinoRepository by that exact class, which CasinoRepositoryDefinition supplies; with
   * no such binding loaded, this throws when invoked.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): CasinoCreateSessionUseCase
      = CreateSessionUseCaseImpl(scope.get<CasinoRepository>())
}
