/*
 * Builds the UserSettingsApi for Koin from the scope's Gson, the OkHttp client under the
 * Authorized qualifier and the BaseUrlProvider under the Platform qualifier. createRetrofitApi
 * combines them, and createUserSettingsApi produces the service. The ParametersHolder argument is
 * never read, so the result depends only on what the scope holds.
 */
package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.user_settings.UserSettingsApi
import com.fenlabex.network.retrofit.createRetrofitApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [UserSettingsApi]
 *
 * Uses authorized OkHttp client with [OkHttpClientType.Authorized] qualifier
 * Uses [BaseUrlType.Platform] for platform-related endpoints
 */
internal object UserSettingsApiDefinition : Function2<Scope, ParametersHolder, UserSettingsApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSettingsApi {
        val gson: Gson = scope.get()
        val okHttpClient: OkHttpClient = scope.get(
            qualifier = named(OkHttpClientType.Authorized)
        )
        // Resolved by name, so a provider registered under a different BaseUrlType is not picked
        // up here.
        val baseUrlProvider: BaseUrlProvider = scope.get(
            qualifier = named(BaseUrlType.Platform)
        )

        val retrofit = createRetrofitApi(
            gson = gson,
            okHttpClient = okHttpClient,
            baseUrlProvider = baseUrlProvider
        )

        // No timeout argument was given above, so this API uses createRetrofitApi's default long
        // request timeout, unlike the Migration and Registration APIs.
        return retrofit.createUserSettingsApi()
    }
}
