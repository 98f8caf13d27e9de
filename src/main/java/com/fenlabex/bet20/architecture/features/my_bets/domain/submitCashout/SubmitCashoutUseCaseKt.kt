/*
 * Defines file-private names for the apiErrorCode and newAmount response keys.
 */
@file:JvmName("SubmitCashoutUseCaseKt")

package com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout

private const val KEY_API_ERROR_CODE = "apiErrorCode"

private const val KEY_NEW_AMOUNT = "newAmount"
