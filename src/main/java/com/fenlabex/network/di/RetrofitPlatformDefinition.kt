/*
 * Provides a Retrofit for the Platform base URL over the Authorized OkHttpClient; MarketApi and
 * MyBetsApi look up a Retrofit named Platform, so registering this under that qualifier lets them
 * use it.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val RetrofitPlatformDefinition: Definition<Retrofit> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(qualifier = named(OkHttpClientType.Authorized)),
        baseUrlProvider = get(qualifier = named(BaseUrlType.Platform)),
    )
}
