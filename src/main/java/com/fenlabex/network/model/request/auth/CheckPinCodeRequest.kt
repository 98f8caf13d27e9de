/*
 * Pairs publicKey with pinCode, which Gson writes under the JSON key "pincode".
 */
package com.fenlabex.network.model.request.auth

import com.google.gson.annotations.SerializedName

data class CheckPinCodeRequest(
    val publicKey: String?,
    @SerializedName("pincode")
    val pinCode: String?
)
