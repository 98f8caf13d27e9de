/*
 * Holds an authentication reply whose fields Gson fills from the JSON keys named in each
 * annotation.
 */
package com.fenlabex.network.model.response.auth

import com.google.gson.annotations.SerializedName

class AuthResponse {

    @SerializedName("apiErrorCode")
    var apiErrorCode = 0
        private set

    @SerializedName("wrongAttempts")
    var wrongAttempts = 0
        private set

    @SerializedName("authType")
    var verificationAuthType: Int? = null
        private set

    /**
     * The only field here with a public setter.
     */
    @SerializedName("token")
    var atoken: String = ""
}
