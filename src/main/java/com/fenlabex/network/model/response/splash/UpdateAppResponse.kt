/*
 * App update info, where the JSON key url_app maps to urlApp through the SerializedName alias.
 */
package com.fenlabex.network.model.response.splash

import com.google.gson.annotations.SerializedName as JsonName

data class UpdateAppResponse(
    val latest: String,
    @JsonName("url_app")
    val urlApp: String
)
