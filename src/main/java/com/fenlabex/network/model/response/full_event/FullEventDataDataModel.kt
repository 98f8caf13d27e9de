/*
 * Response wrapper: the JSON "items" array becomes events, and relations may be null.
 */
package com.fenlabex.network.model.response.full_event

import com.google.gson.annotations.SerializedName

data class FullEventDataDataModel(
    @SerializedName("items") val events: List<FullEventEvent>,
    val relations: FullEventRelations?,
)
