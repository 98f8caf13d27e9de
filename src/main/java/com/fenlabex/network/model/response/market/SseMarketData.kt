/*
 * Wraps MarketDescription items; the list defaults to empty when none is passed.
 */
package com.fenlabex.network.model.response.market

data class SseMarketData(
    val items: List<MarketDescription> = emptyList()
)
