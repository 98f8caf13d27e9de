/*
 * Unlike the definitions that reuse the shared Platform Retrofit, this one assembles its own
 * Retrofit through createRetrofitApi. It uses the scope's Gson, the OkHttp client qualified as
 * Authorized and the Platform base URL provider, then derives the bet limits API from it.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.bet_limits.BetLimitsApi
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val BetLimitsApiDefinition: Scope.(ParametersHolder) -> BetLimitsApi = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(named(OkHttpClientType.Authorized)),
        baseUrlProvider = get(named(BaseUrlType.Platform))
    ).createBetLimitsApi()
}
