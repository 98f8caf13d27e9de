/*
 * Wraps a user's currency as a single String in its own type.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserCurrencyCode(
    val currency: String,
)
