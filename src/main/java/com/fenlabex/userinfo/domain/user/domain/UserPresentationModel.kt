/*
 * Bundles a user's identifiers, balances, bonus amounts, contact data, currency code and disable
 * status code, each in its own wrapper type, into one immutable value; only the country field may
 * be null.
 */
package com.fenlabex.userinfo.domain.user.domain

import com.fenlabex.network.model.response.common.Country

data class UserPresentationModel(
    val userAvailableForWithdrawalAmount: UserAvailableForWithdrawalAmount,
    val userBonusAmounts: UserBonusAmounts,
    val userContactData: UserContactData,
    val userComPointsData: UserComPointsData,
    val userId: UserId,
    val userDisableStatusCode: UserDisableStatusCode,
    val userBalanceAmount: UserBalanceAmount,
    val userBalanceWithBonusBalance: UserBalanceWithBonusBalance,
    val userCurrencyCode: UserCurrencyCode,
    val userCountryData: Country?,
    val userHasPassword: Boolean
)
