/*
 * Declares the single suspend call that fetches currencies, returned as an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.currencies.data

import com.fenlabex.network.model.response.common.Currencies
import com.fenlabex.network.retrofit.ApiResult

interface CurrenciesRepository {
    suspend fun loadCurrencies(): ApiResult<Currencies>
}
