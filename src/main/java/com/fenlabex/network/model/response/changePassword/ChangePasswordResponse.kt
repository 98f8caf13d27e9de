/*
 * Carries the messages string and token from a password-change response.
 */
package com.fenlabex.network.model.response.changePassword

data class ChangePasswordResponse(
    val messages: String,
    val token: String
)
