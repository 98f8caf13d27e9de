/*
 * Wraps the amount available for withdrawal as a string.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserAvailableForWithdrawalAmount(
    val availableForWithdrawalAmount: String
)
