/*
 * Builds GetRegistrationConfigurationUseCaseImpl from two dependencies resolved out of the Koin
 * scope: a registration configuration cache and a config-loading use case.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetRegistrationConfigurationUseCaseDefinition : Function2<Scope, ParametersHolder, GetRegistrationConfigurationUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetRegistrationConfigurationUseCase {
        // Both get() calls run before the constructor, so a missing definition for either makes
        // this factory throw before the use case exists.
        return GetRegistrationConfigurationUseCaseImpl(
            registrationConfigurationCache = scope.get(),
            loadRegistrationConfigUseCase = scope.get()
        )
    }
}
