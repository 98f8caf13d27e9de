/*
 * Builds the UserInfoApi for Koin. It resolves Gson, the Authorized OkHttp client and the Platform
 * BaseUrlProvider from the scope, passes them to createRetrofitApi, then creates the service with
 * createUserInfoApi. The ParametersHolder is unused. No long request timeout is given, so the
 * builder's default applies.
 */
package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.retrofit.createRetrofitApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [UserInfoApi]
 *
 * Uses authorized OkHttp client with [OkHttpClientType.Authorized] qualifier
 * Uses [BaseUrlType.Platform] for platform-related endpoints
 */
internal object UserInfoApiDefinition: Function2<Scope, ParametersHolder, UserInfoApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInfoApi {
        // Gson comes unqualified from the scope; every API definition in this package uses that
        // same binding.
        val gson: Gson = scope.get()
        val okHttpClient: OkHttpClient = scope.get(
            qualifier = named(OkHttpClientType.Authorized)
        )
        val baseUrlProvider: BaseUrlProvider = scope.get(
            qualifier = named(BaseUrlType.Platform)
        )

        val retrofit = createRetrofitApi(
            gson = gson,
            okHttpClient = okHttpClient,
            baseUrlProvider = baseUrlProvider
        )

        // Each call to invoke makes a fresh Retrofit instance, so whether the API is shared
        // depends on how Koin registers this definition.
        return retrofit.createUserInfoApi()
    }
}
