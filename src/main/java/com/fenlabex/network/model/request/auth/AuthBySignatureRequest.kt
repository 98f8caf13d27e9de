/*
 * Sends a message with its signature, and confirmationCode defaults to null when omitted.
 */
package com.fenlabex.network.model.request.auth

data class AuthBySignatureRequest(
    val message: String,
    val signature: String,
    val confirmationCode: String? = null
)
