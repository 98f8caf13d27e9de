/*
 * Builds LoadConfigRepositoryImpl for Koin with an api resolved from the scope by the
 * constructor's parameter type. The parameters holder is never read, so callers pass no arguments.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.data.LoadConfigRepository
import com.fenlabex.bet20.architecture.features.configuration.data.LoadConfigRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadConfigRepositoryDefinition : Function2<Scope, ParametersHolder, LoadConfigRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadConfigRepository {
        return LoadConfigRepositoryImpl(
            api = scope.get()
        )
    }

}
