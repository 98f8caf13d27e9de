/*
 * Holds one page of transaction history as parsed from JSON with Gson, carrying the page, limit
 * and total values alongside the list of payment entries.
 */
package com.fenlabex.network.model.response.transactionHistory

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without running the constructor, so a key missing from the JSON leaves a
 * non-null field holding null.
 */
data class TransactionHistoryDataModel(
    val page: String,
    val limit: String,
    val total: Int,
    val payments: List<TransactionHistoryPaymentDataModel>
) {

    data class TransactionHistoryPaymentDataModel(
        val id: String,
        @SerializedName("account_id")
        val accountId: String,
        val amount: String,
        val amountInBaseCurrency: String,
        @SerializedName("amount_usd")
        val amountUsd: String,
        val balance: String?,
        val currency: String,
        val direction: String,
        val method: String,
        @SerializedName("paymentiqMaskedAccount")
        val paymentIqMaskedAccount: String,
        @SerializedName("paymentiqPsp")
        val paymentIqPsp: String,
        @SerializedName("paymentiqTypeId")
        val paymentIqTypeId: String,
        @SerializedName("paymentiqTypeName")
        val paymentIqTypeName: String,
        val providerTransferId: String,
        val status: String,
        val term: String,
        val time: String,
        val type: String,
        @SerializedName("user_id")
        val userId: String,
        val isHideCancelWithdrawalButton: Boolean,
        val isCancellable: Boolean,
    )
}
