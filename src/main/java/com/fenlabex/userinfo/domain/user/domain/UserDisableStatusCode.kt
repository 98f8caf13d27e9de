/*
 * Wraps a user's disable status as a single Int code in its own type.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserDisableStatusCode(
    val disableStatusCode: Int,
)
