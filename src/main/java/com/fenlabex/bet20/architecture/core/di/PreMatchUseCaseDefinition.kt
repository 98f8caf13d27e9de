/*
 * Koin definition that wires PreMatchUseCase to the repository and language manager bindings.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchRepository
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds PreMatchUseCase from PreMatchRepository and AppLanguageManager. Both must be resolvable
 * in this scope when this factory runs.
 */
internal object PreMatchUseCaseDefinition : Function2<Scope, ParametersHolder, PreMatchUseCase> {
  /**
   * The reified get calls resolve each type unqualified and with no parameters, like the
   * class-based form in other definitions; the repository comes first, as the constructor expects.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): PreMatchUseCase =
      PreMatchUseCase(scope.get<PreMatchRepository>(), scope.get<AppLanguageManager>())
}
