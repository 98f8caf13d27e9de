/*
 * Implements the repository by passing every call to the injected UserSettingsApi. Three methods
 * run their call inside handleRequest and return its ApiResult. The other three return the API's
 * BaseApiResponse unchanged, so nothing wraps those results.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data

import com.fenlabex.network.api.user_settings.UserSettingsApi
import com.fenlabex.network.model.error.ForbiddenErrorExtended
import com.fenlabex.network.model.request.user.SaveRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.userSettings.SaveUserInfoResponseDataModel
import com.fenlabex.network.model.response.userSettings.UserInfoModel
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class UserInfoRepositoryImpl(private val userSettingsApi: UserSettingsApi) : UserInfoRepository  {

    override suspend fun getWithdrawalRequireFields(): ApiResult<UserInfoModel> {
        return handleRequest {
            userSettingsApi.getWithdrawalRequiredFields()
        }
    }

    override suspend fun isUserCanWithdrawal(): ApiResult<*> {
        // This is the only call here that gives handleRequest an error class,
        // ForbiddenErrorExtended; the other wrapped calls pass none.
        return handleRequest(errorClass = ForbiddenErrorExtended::class) {
            userSettingsApi.getPaySession()
        }
    }

    override suspend fun saveUserInfo(body: SaveRequestBody): BaseApiResponse<SaveUserInfoResponseDataModel> {
        return userSettingsApi.saveUserInfo(body = body)
    }

    override suspend fun fetchUserRemotePreferences(): BaseApiResponse<UserRemotePreferences> {
        return userSettingsApi.userPreferences()
    }

    override suspend fun saveUserRemotePreferences(preferences: UserRemotePreferences): BaseApiResponse<Any> {
        // Spreads the preferences object into separate API arguments. The odds format is sent as
        // its id, and the two marketing flags go to the parameters named phone and email.
        return userSettingsApi.saveUserPreferences(
            oddsFormat = preferences.oddsFormat.id,
            timeFormat = preferences.timeFormat,
            timezone = preferences.timezone,
            oddIndication = preferences.oddIndication,
            displayBalance = preferences.displayBalance,
            phone = preferences.phoneMarketingAllowed,
            changeLive = preferences.changeLive,
            email = preferences.emailMarketingAllowed
        )
    }

    override suspend fun saveUserOddFormat(oddsFormat: Int): ApiResult<*> {
        return handleRequest {
            // Uses the same endpoint as saveUserRemotePreferences but sets only oddsFormat. Every
            // other parameter takes the default that saveUserPreferences declares.
            userSettingsApi.saveUserPreferences(oddsFormat = oddsFormat)
        }
    }
}
