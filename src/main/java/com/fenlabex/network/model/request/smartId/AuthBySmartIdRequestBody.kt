/*
 * Pairs a required ID token and session ID with a confirmation code and document number that
 * default to null.
 */
package com.fenlabex.network.model.request.smartId

data class AuthBySmartIdRequestBody(
    val idToken: String,
    val sessionId: String,
    val confirmationCode: String? = null,
    val documentNumber: String? = null
)
