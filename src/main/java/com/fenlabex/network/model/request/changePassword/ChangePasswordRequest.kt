/*
 * Carries the new password, its confirmation and an optional current password, which defaults to
 * null; Gson writes each field under its annotated JSON key.
 */
package com.fenlabex.network.model.request.changePassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("password")
    val password: String,

    @SerializedName("password_current")
    val currentPassword: String? = null,

    @SerializedName("password_confirm")
    val confirmPassword: String
)
