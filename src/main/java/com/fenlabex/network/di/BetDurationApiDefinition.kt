/*
 * Koin definition that looks up the Retrofit qualified by the Platform base URL type and derives
 * the bet duration API from that shared instance.
 */
package com.fenlabex.network.di

import retrofit2.Retrofit
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.bet_duration.BetDurationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val BetDurationApiDefinition: Scope.(ParametersHolder) -> BetDurationApi = {
    get<Retrofit>(named(BaseUrlType.Platform)).createBetDurationApi()
}
