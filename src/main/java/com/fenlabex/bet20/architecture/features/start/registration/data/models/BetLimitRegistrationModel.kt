/*
 * Holds one bet limit: its names, an amount kept as text beside a currency symbol, nullable period
 * values and a BetLimitType.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

data class BetLimitRegistrationModel(
    val id: Int,
    val fullName: String,
    val shortName: String,
    val amount: String,
    val currencySymbol: String,
    val periodType: Int?,
    val period: Int?,
    val limitType: BetLimitType
)
