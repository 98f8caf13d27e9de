/*
 * Declares the Retrofit GET endpoints for API status and the web socket token; the token call is
 * wrapped in Response so WebSocketRepository can check isSuccessful before reading the body.
 */
package com.fenlabex.bet20.architecture.core.sse.data

import com.fenlabex.bet20.architecture.core.sse.domain.ApiStatus
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.web_socket.TokenData
import retrofit2.Response
import retrofit2.http.GET

interface WebSocketService {

    @GET(value = "status")
    suspend fun getApiStatus(): BaseApiResponse<ApiStatus>

    @GET(value = "web-sockets/get-token")
    suspend fun getWebSocketsToken(): Response<TokenData>
}
