/*
 * Carries updated markets for one event, tagged with the event type and a message id.
 */
package com.fenlabex.socket.domain.model.payload

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.market.Market

/**
 * Each field is mapped by Gson from the JSON key of the same name.
 */
data class OddsChangePayload(
    @SerializedName("eventId") val eventId: Long,
    @SerializedName("eventType") val eventType: Int,
    @SerializedName("messageId") val messageId: Long,
    @SerializedName("odds") val odds: List<Market>
)
