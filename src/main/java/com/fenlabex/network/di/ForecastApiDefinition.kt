/*
 * Builds the forecast API from the Retrofit that Koin holds under the Platform base URL qualifier,
 * reusing its base URL and client.
 */
package com.fenlabex.network.di

import retrofit2.Retrofit
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.forecast.ForecastApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val ForecastApiDefinition: Scope.(ParametersHolder) -> ForecastApi = {
    get<Retrofit>(named(BaseUrlType.Platform)).createForecastApi()
}
