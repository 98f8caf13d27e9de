/*
 * Derives MarketApi from the Retrofit registered under the Platform qualifier, sharing that
 * Retrofit's client and base URL.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.market.MarketApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val MarketApiDefinition: Definition<MarketApi> = {
    get<Retrofit>(qualifier = named(BaseUrlType.Platform)).createMarketApi()
}
