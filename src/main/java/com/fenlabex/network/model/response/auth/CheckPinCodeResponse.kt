/*
 * Pairs a PIN check state with an optional secret password and attempt count.
 */
package com.fenlabex.network.model.response.auth

import com.fenlabex.core.domain.enums.CheckPinCodeState

data class CheckPinCodeResponse(
    val state: CheckPinCodeState,
    val secretPassword: String?,
    val attemptsNumber: Int?,
)
