package com.fenlabex.userinfo.domain.user.domain

/**
 * The signed-in user's id; 0 when the profile has none.
 */
data class UserId(
    val userId: Long,
)
