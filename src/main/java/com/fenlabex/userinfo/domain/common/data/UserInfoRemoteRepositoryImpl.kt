/*
 * Implements the user info contract by running the API's loadUserInfo call through handleRequest.
 */
package com.fenlabex.userinfo.domain.common.data

import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.model.error.ForbiddenErrorExtended
import com.fenlabex.network.model.response.userInfo.GetInfo
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class UserInfoRemoteRepositoryImpl(
    private val api: UserInfoApi,
) : UserInfoRemoteRepository {

    override suspend fun getUserInfo(): ApiResult<GetInfo> {
        // Unlike the countries and IP data repositories, this call passes ForbiddenErrorExtended
        // as errorClass to handleRequest.
        return handleRequest(errorClass = ForbiddenErrorExtended::class) { api.loadUserInfo() }
    }
}
