/*
 * Builds VerificationApi on a fresh Retrofit from the shared Gson, the Authorized OkHttpClient and
 * the Platform base URL provider; changing either qualifier changes which client or host its calls
 * use.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.verification.VerificationApi
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val VerificationApiDefinition: Definition<VerificationApi> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(
            qualifier = named(OkHttpClientType.Authorized)
        ),
        baseUrlProvider = get(
            qualifier = named(BaseUrlType.Platform)
        )
    ).createVerificationApi()
}
