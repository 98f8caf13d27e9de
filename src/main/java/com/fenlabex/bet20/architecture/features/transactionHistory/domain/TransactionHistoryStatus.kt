/*
 * Binds each display status to a label string resource and a colour resource, so a row's status
 * text and colour come from the constant alone.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.domain

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.fenlabex.bet20.R

enum class TransactionHistoryStatus(@StringRes val statusText: Int, @ColorRes val statusColor: Int) {
    PENDING(R.string.pending, R.color.yellow),
    SUCCESS(R.string.success, R.color.green),
    CANCELED(R.string.canceled, R.color.salmon)
}
