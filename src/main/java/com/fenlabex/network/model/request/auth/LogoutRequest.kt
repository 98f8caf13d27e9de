/*
 * Gson annotations fix both JSON keys to their current names, so renaming the properties keeps the
 * keys unchanged.
 */
package com.fenlabex.network.model.request.auth

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("firebaseToken")
    val firebaseToken: String?,
    @SerializedName("publicKey")
    val publicKey: String?
)
