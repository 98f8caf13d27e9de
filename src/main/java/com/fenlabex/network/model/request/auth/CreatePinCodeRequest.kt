/*
 * Bundles pinCode, serialized as "pincode", with secretPassword and publicKey, all of them
 * nullable.
 */
package com.fenlabex.network.model.request.auth

import com.google.gson.annotations.SerializedName

data class CreatePinCodeRequest(
    @SerializedName("pincode")
    val pinCode: String?,
    val secretPassword: String?,
    val publicKey: String?
)
