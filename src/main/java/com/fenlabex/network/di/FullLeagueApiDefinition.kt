package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.full_league.FullLeagueApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolves the Platform-qualified dependency and passes it to createFullLeagueApi.
 */
private val FullLeagueApiDefinition: Scope.(ParametersHolder) -> FullLeagueApi = {
    createFullLeagueApi(get(named(BaseUrlType.Platform)))
}
