/*
 * Carries a PIN authentication error id and an optional verification auth type. Both values are
 * nullable.
 */
package com.fenlabex.bet20.architecture.features.start.pin.data

data class PinAuthError(
    val id: Int?,
    val verificationAuthType: Int? = null
)
