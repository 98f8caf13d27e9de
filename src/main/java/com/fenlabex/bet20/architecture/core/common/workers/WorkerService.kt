/*
 * Retrofit declaration of the GET auth/refresh call; the caller supplies the full Authorization
 * header value, scheme included.
 */
package com.fenlabex.bet20.architecture.core.common.workers

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.network.model.response.auth.AuthResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface WorkerService {

    @GET("auth/refresh")
    suspend fun refresh(
        @Header("Authorization") token: String
    ): BaseResponse<AuthResponse>
}
