/*
 * Builds UpdateRegistrationFieldsUseCaseImpl for Koin, handing it an
 * updateRegistrationFieldsForCountryUseCase resolved from the scope. That dependency must have a
 * registered definition, or scope.get() throws and this use case cannot be created.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateRegistrationFieldsUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateRegistrationFieldsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpdateRegistrationFieldsUseCase {
        return UpdateRegistrationFieldsUseCaseImpl(
            updateRegistrationFieldsForCountryUseCase = scope.get()
        )
    }
}
