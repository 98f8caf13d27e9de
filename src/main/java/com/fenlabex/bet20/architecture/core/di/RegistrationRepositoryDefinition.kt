/*
 * Hands Koin a RegistrationRepository built with no constructor arguments; neither the scope nor
 * injection parameters are consulted.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationRepositoryDefinition : Function2<Scope, ParametersHolder, RegistrationRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        RegistrationRepository()
}
