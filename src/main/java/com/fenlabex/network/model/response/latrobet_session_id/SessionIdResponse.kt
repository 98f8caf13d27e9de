/*
 * Wraps a single session id that the response may leave null.
 */
package com.fenlabex.network.model.response.latrobet_session_id

data class SessionIdResponse(val sessionId:String?)
