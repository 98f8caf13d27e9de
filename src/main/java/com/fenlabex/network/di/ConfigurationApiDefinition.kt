/*
 * Koin definition that fetches the Retrofit bound to the Platform base-URL qualifier and creates
 * the configuration API from it on each resolution of the definition.
 */
package com.fenlabex.network.di

import retrofit2.Retrofit
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.configuration.ConfigurationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val ConfigurationApiDefinition: Scope.(ParametersHolder) -> ConfigurationApi = {
    get<Retrofit>(named(BaseUrlType.Platform)).createConfigurationApi()
}
