/*
 * Builds the country-loading use case for Koin over a remote repository taken from the scope;
 * LoadUserInfoUseCaseDefinition asks the scope for this type too.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.counries.domain.LoadCountriesUseCase
import com.fenlabex.userinfo.domain.counries.domain.LoadCountriesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadCountriesUseCaseDefinition : (Scope, ParametersHolder) -> LoadCountriesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadCountriesUseCase {
        // remoteRepository resolves by type, so a missing binding shows up as a Koin error on
        // first request.
        return LoadCountriesUseCaseImpl(
            remoteRepository = scope.get(),
        )
    }
}
