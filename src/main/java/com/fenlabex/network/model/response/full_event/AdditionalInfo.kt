/*
 * Gson-mapped extra match info; either field may be null when absent from the JSON.
 */
package com.fenlabex.network.model.response.full_event

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("super_tiebreak") val superTiebreak: Int?,
    @SerializedName("aggregateScore") val aggregateScore: AggregateScore?,
)
