/*
 * Builds the MigrationApi for Koin from the scope's Gson, Authorized OkHttp client and Platform
 * BaseUrlProvider. It follows the same resolve-then-build path as the other API definitions in
 * this package. It differs from AuthApiDefinition only in passing an explicit long request timeout
 * to createRetrofitApi. The ParametersHolder argument is never read.
 */
package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.migration.MigrationApi
import com.fenlabex.network.retrofit.createRetrofitApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition for [MigrationApi]. Uses the **authorised** OkHttp
 * client and [BaseUrlType.Platform] BaseUrl, with a 30s long request
 * timeout.
 */
internal object MigrationApiDefinition : Function2<Scope, ParametersHolder, MigrationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrationApi {
        val gson: Gson = scope.get()
        // Resolved by qualifier, so this gets whichever client instance Koin holds under
        // Authorized.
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
            longRequestTimeoutSeconds = 30,
        )
        return retrofit.createMigrationApi()
    }
}
