/*
 * Maps each Long key to its list of group rows, empty by default.
 */
package com.fenlabex.network.model.response.market

data class MarketGroupSortingData(
    val rows: HashMap<Long, List<MarketGroupRow>> = HashMap(),
)
