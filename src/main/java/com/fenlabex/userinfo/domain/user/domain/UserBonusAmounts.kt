/*
 * Holds sport and casino bonus amounts as strings, each with its count.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserBonusAmounts(
    val sportBonusAmount: String,
    val sportBonusCount: Int,
    val casinoBonusAmount: String,
    val casinoBonusCount: Int
)
