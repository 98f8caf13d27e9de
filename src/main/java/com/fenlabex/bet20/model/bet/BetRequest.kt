/*
 * Gson-serialized bet selection identifying event, market and outcome by id, plus odds and
 * specifiers.
 */
package com.fenlabex.bet20.model.bet

import com.google.gson.annotations.SerializedName

data class BetRequest(
    @SerializedName("eventId")
    val eventId: Long,
    @SerializedName("marketId")
    val marketId: Long,
    @SerializedName("outcomeId")
    val outcomeId: Long,
    @SerializedName("odds")
    var odds: Float,
    @SerializedName("outcomeType")
    val outcomeType: Int,
    @SerializedName("error")
    val error: String?,
    @SerializedName("stake")
    val stake: Float? = null,
    @SerializedName("specifiers")
    val specifiers: String,
    @SerializedName("freebetId")
    var freebetId: Long? = null,
)
