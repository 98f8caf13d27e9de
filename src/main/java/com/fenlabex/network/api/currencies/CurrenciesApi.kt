/*
 * Declares one suspending Retrofit GET to data/get-currencies that returns Currencies wrapped in
 * BaseApiResponse.
 */
package com.fenlabex.network.api.currencies

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.common.Currencies
import retrofit2.http.GET

internal interface CurrenciesApi : Api {

    @GET("data/get-currencies")
    suspend fun loadCurrencies(): BaseApiResponse<Currencies>

}
