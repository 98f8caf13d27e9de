/*
 * Builds the remote-preferences use case by pulling SettingsRepository from the resolving scope
 * and wrapping it in GetRemotePreferencesUseCaseImpl, which it exposes only as the interface.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.data.SettingsRepository
import com.fenlabex.bet20.architecture.features.settings.domain.GetRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.GetRemotePreferencesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for GetRemotePreferencesUseCase. Resolving it requires a SettingsRepository in the
 * same scope; without one, scope.get throws when this runs.
 */
internal object GetRemotePreferencesUseCaseDefinition : Function2<Scope, ParametersHolder, GetRemotePreferencesUseCase> {
  /**
   * params is ignored, so any values a caller passes with parametersOf have no effect on the
   * result.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetRemotePreferencesUseCase
      = GetRemotePreferencesUseCaseImpl(scope.get<SettingsRepository>())
}
