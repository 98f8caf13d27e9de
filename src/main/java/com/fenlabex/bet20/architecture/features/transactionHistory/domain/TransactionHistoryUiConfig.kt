/*
 * Holds display settings for one transaction row: whether balance and status show, the amount
 * color resource and the arrow drawable.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.domain

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class TransactionHistoryUiConfig(
    val isShowBalance: Boolean,
    val isShowStatus: Boolean,
    @ColorRes val amountColor: Int,
    @DrawableRes val arrowImage: Int,
)
