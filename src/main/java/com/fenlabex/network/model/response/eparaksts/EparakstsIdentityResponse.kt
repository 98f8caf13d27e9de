/*
 * Carries the session id, state and redirect URI of an identity session; any of them may be null.
 */
package com.fenlabex.network.model.response.eparaksts

data class EparakstsIdentityResponse(val sessionId : String?, val state : String?, val redirectUri : String?)
