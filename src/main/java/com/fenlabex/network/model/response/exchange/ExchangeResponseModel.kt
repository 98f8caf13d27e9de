/*
 * Wraps one ExchangeDataModel, which Gson reads from the JSON key data.
 */
package com.fenlabex.network.model.response.exchange

data class ExchangeResponseModel(
    val data: ExchangeDataModel
)
