/*
 * Builds the AuthApi for Koin. It resolves Gson, the OkHttp client bound under the Authorized
 * qualifier and the BaseUrlProvider bound under the Platform qualifier from the scope. It then
 * passes them through createRetrofitApi and the Retrofit extension that creates the service. The
 * ParametersHolder is never read, so each result depends only on what the scope holds.
 */
package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.login.AuthApi
import com.fenlabex.network.retrofit.createRetrofitApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [AuthApi]
 *
 * Uses authorized OkHttp client with [OkHttpClientType.Authorized] qualifier
 * Uses [BaseUrlType.Platform] for platform-related endpoints
 */
internal object AuthApiDefinition : Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthApi {
        val gson: Gson = scope.get()
        // The qualifier must match the name the client was registered under; Koin resolution fails
        // if nothing is bound to it.
        val okHttpClient: OkHttpClient = scope.get(
            qualifier = named(OkHttpClientType.Authorized)
        )
        val baseUrlProvider: BaseUrlProvider = scope.get(
            qualifier = named(BaseUrlType.Platform)
        )

        // No long request timeout is passed here, so createRetrofitApi's default for that
        // parameter applies.
        val retrofit = createRetrofitApi(
            gson = gson,
            okHttpClient = okHttpClient,
            baseUrlProvider = baseUrlProvider
        )

        return retrofit.createAuthApi()
    }
}
