/*
 * Derives MyBetsApi from the Retrofit registered under the Platform qualifier, sharing that
 * Retrofit's client and base URL.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.myBets.MyBetsApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val MyBetsApiDefinition: Definition<MyBetsApi> = {
    get<Retrofit>(qualifier = named(BaseUrlType.Platform)).createMyBetsApi()
}
