/*
 * Pages through payment history and cancels a payment by id, both as suspending Retrofit calls.
 */
package com.fenlabex.network.api.transactionHistory

import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.DefaultApiResponse
import com.fenlabex.network.model.response.transactionHistory.TransactionHistoryDataModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionHistoryApi {

    /**
     * Retrofit drops a null from, till or type from the query. A type list [a, b] is sent as
     * repeated parameters, type[]=a&type[]=b.
     */
    @GET("v2/payment/history")
    suspend fun getTransactionHistory(
        @Query("page") page: Int,
        @Query("from") from: String?,
        @Query("till") till: String?,
        @Query("limit") limit: Int,
        @Query("type[]") type: List<String>?
    ): BaseApiResponse<TransactionHistoryDataModel>

    @POST("v2/user/payment/cancel/{id}")
    suspend fun cancelTransaction(@Path("id") transactionId: String?): DefaultApiResponse
}
