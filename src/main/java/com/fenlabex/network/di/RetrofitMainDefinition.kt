/*
 * Provides a Retrofit pointed at the Main base URL over the Authorized OkHttpClient; the qualifier
 * it is found under comes from where this definition is registered.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val RetrofitMainDefinition: Definition<Retrofit> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(qualifier = named(OkHttpClientType.Authorized)),
        baseUrlProvider = get(qualifier = named(BaseUrlType.Main)),
    )
}
