/*
 * Carries a session ID, ID token and personal code, all required non-null strings.
 */
package com.fenlabex.network.model.request.smartId

data class GetSmartIdDataRequestBody(
    val sessionId: String,
    val idToken: String,
    val personalCode: String
)
