/*
 * Gson-mapped payload that reads the JSON "items" array as events and carries optional relations.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

import com.google.gson.annotations.SerializedName

data class FullEventDataDataModel(
    @SerializedName("items") val events: List<FullEventEvent>,
    val relations: FullEventRelations?,
)
