/*
 * Builds PromotionApi on its own Retrofit with the Authorized OkHttpClient but the Main base URL
 * provider, while the other API definitions here target the Platform base URL.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.promotion.PromotionApi
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val PromotionApiDefinition: Definition<PromotionApi> = {
    createRetrofitApi(
        gson = get(),
        okHttpClient = get(
            qualifier = named(OkHttpClientType.Authorized)
        ),
        baseUrlProvider = get(
            qualifier = named(BaseUrlType.Main)
        )
    ).createPromotionApi()
}
