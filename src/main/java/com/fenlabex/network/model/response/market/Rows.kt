/*
 * Gson model that maps integer keys to Order entries, each holding the integers from JSON
 * "markets".
 */
package com.fenlabex.network.model.response.market

import com.google.gson.annotations.SerializedName

data class Rows(
    val rows: Map<Int, Order>
) {
    data class Order(
        @SerializedName("markets") val marketOrder: List<Int>
    )
}
