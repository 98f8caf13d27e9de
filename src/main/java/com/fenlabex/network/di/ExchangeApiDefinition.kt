/*
 * Provides ExchangeApi by building a fresh Retrofit over the Authorized OkHttpClient and the
 * Platform base URL on each invocation, rather than reusing a Retrofit already in the graph.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.userinfo.ExchangeApi
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val ExchangeApiDefinition: Definition<ExchangeApi> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(
            qualifier = named(OkHttpClientType.Authorized)
        ),
        baseUrlProvider = get(
            qualifier = named(BaseUrlType.Platform)
        ),
    ).createExchangeApi()
}
