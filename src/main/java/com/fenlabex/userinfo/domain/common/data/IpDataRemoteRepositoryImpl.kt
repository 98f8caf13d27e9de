/*
 * Implements the IP data contract by passing the API's loadIpData call through handleRequest,
 * which produces the ApiResult; no error class is supplied here.
 */
package com.fenlabex.userinfo.domain.common.data

import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.model.response.userInfo.IPData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class IpDataRemoteRepositoryImpl(
    private val api: UserInfoApi,
) : IpDataRemoteRepository {

    override suspend fun getIpData(): ApiResult<IPData> {
        return handleRequest { api.loadIpData() }
    }
}
