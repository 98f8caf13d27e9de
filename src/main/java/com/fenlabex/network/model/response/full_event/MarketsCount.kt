/*
 * Pairs an event id with its number of markets, both mapped by Gson.
 */
package com.fenlabex.network.model.response.full_event

import com.google.gson.annotations.SerializedName

class MarketsCount {
    @SerializedName("eventId")
    var eventId: Long = 0

    @SerializedName("marketsCount")
    var marketsCount: Int = 0
}
