/*
 * Adds the single loading row to the controller, and buildModels calls this while isLoading is
 * true.
 */
@file:JvmName("TransactionHistoryEpoxyControllerKt")

package com.fenlabex.bet20.architecture.features.transactionHistory.presentation.epoxy

fun TransactionHistoryEpoxyController.getLoader() {
    LoadingTransactionHistoryModelModel_()
        .id(*arrayOf<Number>())
        .addTo(this)
}
