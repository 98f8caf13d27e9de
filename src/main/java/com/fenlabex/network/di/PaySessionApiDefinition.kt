/*
 * Provides PaySessionApi on its own Retrofit built with the Authorized OkHttpClient and the
 * Platform base URL, so a missing qualified binding fails when this is resolved.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.userinfo.PaySessionApi
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val PaySessionApiDefinition: Definition<PaySessionApi> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(qualifier = named(OkHttpClientType.Authorized)),
        baseUrlProvider = get(qualifier = named(BaseUrlType.Platform))
    ).createPaySessionApi()
}
