/*
 * Builds the RegistrationApi for Koin. Gson, the Authorized OkHttp client and the Platform
 * BaseUrlProvider are resolved from the scope and combined by createRetrofitApi into a Retrofit
 * instance. createRegistrationApi then turns that instance into the service. The ParametersHolder
 * goes unused. Of the definitions in this package, this one passes the largest long request
 * timeout.
 */
package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.registration.RegistrationApi
import com.fenlabex.network.retrofit.createRetrofitApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [RegistrationApi]
 *
 * Uses authorized OkHttp client with [OkHttpClientType.Authorized] qualifier.
 * Uses [BaseUrlType.Platform] for platform-related endpoints.
 *
 * [longRequestTimeoutSeconds] = 60.
 */
internal object RegistrationApiDefinition : Function2<Scope, ParametersHolder, RegistrationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationApi {
        val gson: Gson = scope.get()
        // Uses the Authorized client, the same type that AuthApi, UserInfoApi, UserSettingsApi and
        // MigrationApi request.
        val okHttpClient: OkHttpClient = scope.get(
            qualifier = named(OkHttpClientType.Authorized)
        )
        val baseUrlProvider: BaseUrlProvider = scope.get(
            qualifier = named(BaseUrlType.Platform)
        )

        val retrofit = createRetrofitApi(
            gson = gson,
            okHttpClient = okHttpClient,
            baseUrlProvider = baseUrlProvider,
            longRequestTimeoutSeconds = 60,
        )

        // The Retrofit instance is a local value and is not registered, so each invocation builds
        // a new one.
        return retrofit.createRegistrationApi()
    }
}
