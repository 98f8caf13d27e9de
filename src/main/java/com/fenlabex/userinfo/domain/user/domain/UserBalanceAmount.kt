/*
 * Wraps the user's balance as a string value.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserBalanceAmount(
    val balance: String
)
