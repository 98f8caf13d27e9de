/*
 * Carries the contact details and type used to request a reset link.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.data

data class SendResetLinkRequest(
    val email: String? = null,
    val phone: String? = null,
    val type: Int,
    val prefix: String? = null
)
