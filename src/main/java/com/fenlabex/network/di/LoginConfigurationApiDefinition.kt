/*
 * Resolves Gson, the Authorized OkHttpClient and the Platform base URL provider, passes them to
 * createRetrofitApi and turns the resulting Retrofit into LoginConfigurationApi; a qualifier that
 * doesn't match a registration fails here.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.loginConfiguration.LoginConfigurationApi
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val LoginConfigurationApiDefinition: Definition<LoginConfigurationApi> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(
            qualifier = named(OkHttpClientType.Authorized)
        ),
        baseUrlProvider = get(
            qualifier = named(BaseUrlType.Platform)
        ),
    ).createLoginConfigurationApi()
}
