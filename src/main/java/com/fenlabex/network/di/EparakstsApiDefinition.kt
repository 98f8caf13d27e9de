/*
 * Builds a dedicated Retrofit from the shared Gson, the OkHttpClient named Authorized and the
 * Platform base URL provider, then derives EparakstsApi from that Retrofit.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.eparaksts.EparakstsApi
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Internal, so only code in this module can reference it when registering.
 */
internal val EparakstsApiDefinition: Definition<EparakstsApi> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(
            qualifier = named(OkHttpClientType.Authorized)
        ),
        baseUrlProvider = get(
            qualifier = named(BaseUrlType.Platform)
        ),
    ).createEparakstsApi()
}
