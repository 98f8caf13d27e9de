/*
 * Wires the remote registration-config loading use case for Koin, resolving RegistrationRepository
 * from the scope passed at resolution.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationRepository
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.LoadRegistrationConfigUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.LoadRegistrationConfigUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// domainRemote
internal object LoadRegistrationConfigUseCaseDefinition :
    (Scope, ParametersHolder) -> LoadRegistrationConfigUseCase {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): LoadRegistrationConfigUseCase {
        // A null qualifier and null parameters mean Koin returns the default
        // RegistrationRepository binding and passes no arguments to its factory.
        return LoadRegistrationConfigUseCaseImpl(
            registrationRepository = scope.get(RegistrationRepository::class, null, null)
        )
    }
}
