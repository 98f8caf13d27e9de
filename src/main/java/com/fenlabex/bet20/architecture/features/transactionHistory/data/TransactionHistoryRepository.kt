/*
 * Fetches one page of transaction history by passing the paging, date-range and type filters
 * straight to the API inside handleRequest, which yields an ApiResult. It also sends cancel
 * requests and returns only the response code.
 */
package com.fenlabex.bet20.architecture.features.transactionHistory.data

import com.fenlabex.network.api.transactionHistory.TransactionHistoryApi
import com.fenlabex.network.model.response.transactionHistory.TransactionHistoryDataModel
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import org.koin.core.component.KoinComponent

class TransactionHistoryRepository(private val api: TransactionHistoryApi): KoinComponent{
    suspend fun getTransactionHistory(
        page: Int,
        from: String?,
        till: String?,
        limit: Int,
        type: List<String>?,
    ): ApiResult<TransactionHistoryDataModel> {
        return handleRequest {
            api.getTransactionHistory(page, from, till, limit, type)
        }
    }

    /**
     * Unlike the history call, this is not wrapped in handleRequest, so any exception thrown by
     * the API call reaches the caller.
     */
    suspend fun cancelTransaction(transactionId: String?): Int =
        api.cancelTransaction(transactionId).code
}
