/*
 * Builds the UnauthorizedAuthApi for Koin with the same resolution and Retrofit construction as
 * AuthApiDefinition. It differs only in asking for the client bound under the Unauthorized
 * qualifier. Both APIs share the Platform BaseUrlProvider binding, so they differ only in which
 * OkHttp client carries their calls. Parameters are not read.
 */
package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.retrofit.createRetrofitApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [UnauthorizedAuthApi]
 *
 * Uses unauthorized OkHttp client with [OkHttpClientType.Unauthorized] qualifier
 * Uses [BaseUrlType.Platform] for platform-related endpoints
 */
internal object UnauthorizedAuthApiDefinition : Function2<Scope, ParametersHolder, UnauthorizedAuthApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnauthorizedAuthApi {
        val gson: Gson = scope.get()
        // This is the only definition in this package that requests the Unauthorized client; Gson
        // and the BaseUrlProvider are the same bindings the others use.
        val okHttpClient: OkHttpClient = scope.get(
            qualifier = named(OkHttpClientType.Unauthorized)
        )
        val baseUrlProvider: BaseUrlProvider = scope.get(
            qualifier = named(BaseUrlType.Platform)
        )

        val retrofit = createRetrofitApi(
            gson = gson,
            okHttpClient = okHttpClient,
            baseUrlProvider = baseUrlProvider
        )

        return retrofit.createUnauthorizedAuthApi()
    }
}
