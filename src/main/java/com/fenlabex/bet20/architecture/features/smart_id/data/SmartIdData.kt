/*
 * Immutable value of four non-null strings: surname, name, sessionId, idToken.
 */
package com.fenlabex.bet20.architecture.features.smart_id.data

data class SmartIdData(
    val surname: String,
    val name: String,
    val sessionId: String,
    val idToken: String
)
