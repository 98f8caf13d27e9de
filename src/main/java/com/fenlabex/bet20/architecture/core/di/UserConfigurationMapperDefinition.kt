/*
 * Koin definition that creates a UserConfigurationMapper with no constructor arguments, so it
 * makes no scope lookups and ignores injection parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.domain.UserConfigurationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserConfigurationMapperDefinition : Function2<Scope, ParametersHolder, UserConfigurationMapper> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserConfigurationMapper {
        return UserConfigurationMapper()
    }
}
