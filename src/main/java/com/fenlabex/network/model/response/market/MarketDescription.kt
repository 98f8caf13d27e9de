/*
 * Pairs a market id and name with its groups' isMain values.
 */
package com.fenlabex.network.model.response.market

data class MarketDescription(
    val id: Int,
    val name: String,
    val marketGroups: List<MarketGroup>
) {
    data class MarketGroup(
        val isMain: Int
    )

}
