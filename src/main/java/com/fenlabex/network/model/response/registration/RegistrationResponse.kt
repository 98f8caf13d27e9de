/*
 * Carries the registration token, which defaults to an empty string.
 */
package com.fenlabex.network.model.response.registration

data class RegistrationResponse(
    val token: String = ""
)
