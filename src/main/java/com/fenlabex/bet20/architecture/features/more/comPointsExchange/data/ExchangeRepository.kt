/*
 * Forwards the exchange to ExchangeApi in the API's own argument order (data, userId, type,
 * amount), which differs from this method's parameter order.
 */
package com.fenlabex.bet20.architecture.features.more.comPointsExchange.data

import com.fenlabex.network.api.userinfo.ExchangeApi
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.exchange.ExchangeResponseModel

/**
 * Calls the exchange endpoint directly; an HTTP error is thrown to the caller.
 */
class ExchangeRepository(private val exchangeApi: ExchangeApi) {

    suspend fun exchange(userId: Long, data: ExchangeResponseModel, type: String, amount: Int): BaseApiResponse<ExchangeResponseModel> =
        exchangeApi.exchange(data, userId, type, amount)
}
