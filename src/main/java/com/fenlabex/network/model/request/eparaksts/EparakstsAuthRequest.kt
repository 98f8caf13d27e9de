/*
 * Holds three optional strings, code, state and session id, each defaulting to null.
 */
package com.fenlabex.network.model.request.eparaksts

data class EparakstsAuthRequest (
    val code: String? = null,
    val state: String? = null,
    val sessionId: String? = null,
)
