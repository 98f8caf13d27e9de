/*
 * Gson response wrapper pairing an optional user with an integer apiErrorCode that defaults to
 * zero.
 */
package com.fenlabex.bet20.model.auth

import com.google.gson.annotations.SerializedName
import com.fenlabex.bet20.architecture.features.profile.presentation.User

data class GetInfo(
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("apiErrorCode")
    val apiErrorCode: Int = 0
)
