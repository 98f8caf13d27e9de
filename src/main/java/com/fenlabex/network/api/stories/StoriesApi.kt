/*
 * Loads localized stories wrapped in BaseApiResponse. It also POSTs a token placed in the URL path
 * to the user confirmation route, which returns a plain DefaultApiResponse instead of a typed
 * payload.
 */
package com.fenlabex.network.api.stories

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.DefaultApiResponse
import com.fenlabex.network.model.response.stories.StoriesDataModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoriesApi : Api {

    @GET("v2/stories")
    suspend fun loadStories(@Query("lang") lang: String): BaseApiResponse<StoriesDataModel>

    @POST("user/confirm/{token}")
    suspend fun confirmToken(@Path("token") token: String): DefaultApiResponse
}
