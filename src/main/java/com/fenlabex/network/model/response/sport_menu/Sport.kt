/*
 * Maps one sport entry from JSON through Gson. Each SerializedName matches its property name, so
 * renaming a property keeps the JSON key.
 */
package com.fenlabex.network.model.response.sport_menu

import com.google.gson.annotations.SerializedName

data class Sport(

    @SerializedName(value = "id")
    val id: Long,

    @SerializedName(value = "alias")
    val alias: String,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "providerName")
    val providerName: String,

    @SerializedName(value = "type")
    val type: String
)
