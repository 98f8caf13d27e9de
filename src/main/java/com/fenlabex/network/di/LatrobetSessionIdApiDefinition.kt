/*
 * Builds a dedicated Retrofit through createRetrofitSb rather than the shared Platform Retrofit,
 * then derives the session id API from it. Its inputs are the scope's Gson, the OkHttp client
 * qualified as Authorized and the Platform base URL provider, so changing either qualifier changes
 * which client and URL bindings it gets.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.latrobet_session_id.LatrobetSessionIdApi
import com.fenlabex.network.retrofit.createRetrofitSb
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val LatrobetSessionIdApiDefinition: Scope.(ParametersHolder) -> LatrobetSessionIdApi = {
    createRetrofitSb(
        gson = get(),
        okHttpClient = get(named(OkHttpClientType.Authorized)),
        baseUrlProvider = get(named(BaseUrlType.Platform))
    ).createLatrobetSessionIdApi()
}
