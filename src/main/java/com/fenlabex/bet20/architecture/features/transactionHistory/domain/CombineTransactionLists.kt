/*
 * Merges a newly loaded history page into the accumulated one, keeping every field of the new page
 * except payments. It returns null when the new page is null.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.domain

import com.fenlabex.network.model.response.transactionHistory.TransactionHistoryDataModel

fun combineTransactionLists(
    newModel: TransactionHistoryDataModel?,
    oldModel: TransactionHistoryDataModel?
): TransactionHistoryDataModel? {
    val oldPayments = oldModel?.payments.orEmpty()
    val newPayments = newModel?.payments.orEmpty()
    // Old payments come first and nothing is deduplicated, so old [a, b] plus new [c] gives [a, b,
    // c].
    return newModel?.copy(payments = oldPayments + newPayments)
}
