/*
 * Fetches one page of transaction history covering the last 90 days and keeps a running result
 * across pages. Each call sends the repository a date range, the page number, a page size of ten
 * and an optional type list. Pages after the first are merged into the stored result, while page
 * one or an empty store replaces it. A cancelled request yields null, and other errors are thrown
 * with the server message.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.domain

import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.transactionHistory.data.TransactionHistoryRepository
import com.fenlabex.network.model.response.transactionHistory.TransactionHistoryDataModel
import com.fenlabex.network.retrofit.ApiResult
import java.util.Calendar

class TransactionHistoryUseCase(
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val appLanguageManager: AppLanguageManager
) {
    /**
     * Shared across calls and types; only a page-one request or a null value starts it over.
     */
    private var previousTransactions: TransactionHistoryDataModel? = null

    suspend fun getTransactionHistory(
        page: Int,
        type: List<String>?
    ): TransactionHistoryDataModel? {
        val actualDate = Calendar.getInstance()
        val actualDateString = DateUtil.dateToString(actualDate.time, appLanguageManager.getDefaultAppLanguage())

        // This moves the same Calendar back 90 days, so actualDateString must be taken before this
        // line.
        actualDate.add(Calendar.DATE, -90)
        val oldDate = actualDate.time
        val oldDateString = DateUtil.dateToString(oldDate, appLanguageManager.getDefaultAppLanguage())

        val oneTransactionData = transactionHistoryRepository.getTransactionHistory(page, oldDateString, actualDateString, 10, type)

        return when (oneTransactionData) {
            is ApiResult.Success -> {
                if (previousTransactions == null || page == 1) {
                    previousTransactions = oneTransactionData.value
                    oneTransactionData.value
                } else {
                    previousTransactions = combineTransactionLists(oneTransactionData.value,previousTransactions!!)

                    previousTransactions!!
                }
            }
            is ApiResult.Error -> when (oneTransactionData.type) {
                ApiResult.Error.Type.CANCELLED -> null
                else -> throw Exception(oneTransactionData.message)
            }
        }
    }

    suspend fun cancelTransaction(id: String): Int? = transactionHistoryRepository.cancelTransaction(id)
}
