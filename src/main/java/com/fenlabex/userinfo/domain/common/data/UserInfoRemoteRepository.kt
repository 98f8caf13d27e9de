/*
 * Contract for fetching the user's info remotely as an ApiResult of GetInfo.
 */
package com.fenlabex.userinfo.domain.common.data

import com.fenlabex.network.model.response.userInfo.GetInfo
import com.fenlabex.network.retrofit.ApiResult

interface UserInfoRemoteRepository {
    suspend fun getUserInfo(): ApiResult<GetInfo>
}
