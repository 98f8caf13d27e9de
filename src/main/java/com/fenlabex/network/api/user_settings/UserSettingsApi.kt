/*
 * Retrofit endpoints for reading and saving user profile details and preferences, fetching the
 * fields required for withdrawal, and opening a pay session. Preference saving is form-encoded,
 * while profile saving sends a request body.
 */
package com.fenlabex.network.api.user_settings

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.user.SaveRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.userSettings.SaveUserInfoResponseDataModel
import com.fenlabex.network.model.response.userSettings.UserInfoModel
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserSettingsApi : Api {

    @Headers("Accept: application/json")
    @POST("v2/user/details/save")
    suspend fun saveUserInfo(@Body body: SaveRequestBody): BaseApiResponse<SaveUserInfoResponseDataModel>

    /**
     * Every field defaults to null and Retrofit skips null fields, so a caller can send only the
     * preferences it changes. For example, saveUserPreferences(timeFormat = 1) posts just
     * time_format=1.
     */
    @FormUrlEncoded
    @POST("user/preferences/save")
    suspend fun saveUserPreferences(
        @Field("odds_format") oddsFormat: Int? = null,
        @Field("time_format") timeFormat: Int? = null,
        @Field("timezone") timezone: String? = null,
        @Field("odd_indication") oddIndication: Int? = null,
        @Field("display_balance") displayBalance: Int? = null,
        @Field("phone_marketing_allowed") phone: Int? = null,
        @Field("changeLive") changeLive: Int? = null,
        @Field("email_marketing_allowed") email: Int? = null
    ): BaseApiResponse<Any>

    @GET("user/preferences/get")
    suspend fun userPreferences(): BaseApiResponse<UserRemotePreferences>

    @GET("v2/user-info-configuration")
    suspend fun getWithdrawalRequiredFields(): BaseApiResponse<UserInfoModel>

    /**
     * method travels as a query parameter on this POST and defaults to withdrawal, giving
     * user/pay-session?method=withdrawal.
     */
    @POST("user/pay-session")
    suspend fun getPaySession(@Query("method") method: String = "withdrawal"): BaseApiResponse<Any>
}
