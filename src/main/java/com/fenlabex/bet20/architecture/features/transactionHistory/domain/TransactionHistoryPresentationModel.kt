/*
 * Holds one display-ready row: typeText is a string resource, time and amount are preformatted,
 * and cancelEnabled and showCancelBtn separately control enablement and visibility.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.domain

data class TransactionHistoryPresentationModel(
    val typeText: Int,
    val time: String,
    val id: String,
    val details: String?,
    val amount: String,
    val status: TransactionHistoryStatus,
    val cancelEnabled: Boolean,
    val showCancelBtn: Boolean,
    val accountBalance: String?,
    val uiConfig: TransactionHistoryUiConfig
)
