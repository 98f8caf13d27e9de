package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.forecast.ForecastApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Uses the Platform-qualified dependency, so a missing binding under that name fails at
 * resolution.
 */
private val ForecastApiDefinition: Scope.(ParametersHolder) -> ForecastApi = {
    createForecastApi(get(named(BaseUrlType.Platform)))
}
