/*
 * Builds UpdateRegistrationFieldsForCountryUseCaseImpl for Koin without reading the scope or the
 * parameters, because its constructor takes none. This definition therefore has no dependencies
 * that could fail to resolve.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsForCountryUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsForCountryUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateRegistrationFieldsForCountryUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateRegistrationFieldsForCountryUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateRegistrationFieldsForCountryUseCase {
        return UpdateRegistrationFieldsForCountryUseCaseImpl()
    }
}
