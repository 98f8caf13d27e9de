/*
 * Declares the suspend operations the user-info feature uses to read withdrawal fields, check
 * withdrawal eligibility, and load or save user data and remote preferences. Some return an
 * ApiResult wrapper and others the raw BaseApiResponse, so callers must handle both result shapes.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data

import com.fenlabex.network.model.request.user.SaveRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.userSettings.SaveUserInfoResponseDataModel
import com.fenlabex.network.model.response.userSettings.UserInfoModel
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences
import com.fenlabex.network.retrofit.ApiResult

interface UserInfoRepository {

    suspend fun getWithdrawalRequireFields(): ApiResult<UserInfoModel>

    suspend fun isUserCanWithdrawal(): ApiResult<*>

    suspend fun saveUserInfo(body: SaveRequestBody): BaseApiResponse<SaveUserInfoResponseDataModel>

    suspend fun fetchUserRemotePreferences(): BaseApiResponse<UserRemotePreferences>

    suspend fun saveUserRemotePreferences(preferences: UserRemotePreferences): BaseApiResponse<Any>

    suspend fun saveUserOddFormat(oddsFormat: Int): ApiResult<*>
}
