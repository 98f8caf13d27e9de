/*
 * A named row that lists market ids, and markets can be reassigned.
 */
package com.fenlabex.network.model.response.market

data class MarketGroupRow(
    val name: String = "",
    var markets: List<Long> = emptyList(),
)
