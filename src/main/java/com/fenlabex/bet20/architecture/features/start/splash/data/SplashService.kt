/*
 * Declares the Retrofit endpoints for the splash flow, with paths resolved against the base URL of
 * each service instance.
 */
package com.fenlabex.bet20.architecture.features.start.splash.data

import com.fenlabex.bet20.architecture.core.network.BaseResponse
import com.fenlabex.network.model.response.splash.UpdateAppResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SplashService {

    /**
     * The token fills the {token} path segment, and Retrofit rejects a null value.
     */
    @POST("user/confirm/{token}")
    suspend fun confirmToken(
        @Path("token") token: String?,
    ): BaseResponse<Any>

    @GET("mobile-app/android.json")
    suspend fun getVersionUpdate(): Response<UpdateAppResponse>
}
