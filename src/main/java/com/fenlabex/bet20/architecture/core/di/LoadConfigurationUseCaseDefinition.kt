/*
 * Builds LoadConfigurationUseCaseImpl for Koin from three scope-resolved dependencies, each looked
 * up by its constructor parameter type: a config repository, a user configuration manager and a
 * mapper. The ParametersHolder is ignored.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.domain.LoadConfigurationUseCase
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadConfigurationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadConfigurationUseCaseDefinition : Function2<Scope, ParametersHolder, LoadConfigurationUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadConfigurationUseCase {
        return LoadConfigurationUseCaseImpl(
            loadConfigRepository = scope.get(),
            userConfigurationManager =scope.get(),
            mapper = scope.get()
        )
    }

}
