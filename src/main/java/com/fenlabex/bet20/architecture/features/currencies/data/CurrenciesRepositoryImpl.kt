/*
 * Fulfils CurrenciesRepository by running CurrenciesApi.loadCurrencies inside handleRequest, which
 * turns the call's outcome into the ApiResult the caller receives.
 */
package com.fenlabex.bet20.architecture.features.currencies.data

import com.fenlabex.network.api.currencies.CurrenciesApi
import com.fenlabex.network.model.response.common.Currencies
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class CurrenciesRepositoryImpl(private val api: CurrenciesApi) : CurrenciesRepository {

    override suspend fun loadCurrencies(): ApiResult<Currencies> {
        return handleRequest { api.loadCurrencies() }
    }
}
