/*
 * Wraps the Gson-parsed list of Sport entries read from the JSON key "sports".
 */
package com.fenlabex.network.model.response.sport_menu

import com.google.gson.annotations.SerializedName

data class Sports(

    @SerializedName(value = "sports")
    val sports: List<Sport>
)
