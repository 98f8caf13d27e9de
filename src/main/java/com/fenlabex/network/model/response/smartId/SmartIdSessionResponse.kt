/*
 * Immutable holder of three non-null strings: code, token and session id.
 */
package com.fenlabex.network.model.response.smartId

data class SmartIdSessionResponse(
    val code: String,
    val token: String,
    val sessionId: String,
)
