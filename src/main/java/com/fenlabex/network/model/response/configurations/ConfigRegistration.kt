/*
 * Wraps the registration settings, which Gson reads from the JSON key registration.
 */
package com.fenlabex.network.model.response.configurations

import com.google.gson.annotations.SerializedName

data class ConfigRegistration(
    @SerializedName("registration")
    val registration: ConfigRegistrationChild
)
