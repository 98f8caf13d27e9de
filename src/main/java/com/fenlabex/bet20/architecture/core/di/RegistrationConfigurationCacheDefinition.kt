/*
 * Provides Koin a RegistrationConfigurationCacheImpl built with no dependencies from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationConfigurationCache
import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationConfigurationCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationConfigurationCacheDefinition :
    (Scope, ParametersHolder) -> RegistrationConfigurationCache {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): RegistrationConfigurationCache {
        // Each call yields a new cache object, so cached values are shared only if Koin keeps one
        // instance of this definition.
        return RegistrationConfigurationCacheImpl()
    }
}
