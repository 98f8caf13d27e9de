/*
 * Holds the balance plus bonus balance as a single Float.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserBalanceWithBonusBalance(
    val balancePlusBonusBalance: Float
)
