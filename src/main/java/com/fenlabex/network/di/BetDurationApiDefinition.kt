package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.bet_duration.BetDurationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolves the Platform-qualified dependency and passes it to createBetDurationApi.
 */
private val BetDurationApiDefinition: Scope.(ParametersHolder) -> BetDurationApi = {
    createBetDurationApi(get(named(BaseUrlType.Platform)))
}
