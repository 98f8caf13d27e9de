/*
 * Carries the token and the new password, entered twice, for a password change.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.data

data class ResetPasswordRequest(
    val token: String,
    val password: String,
    val passwordConfirm: String
)
