/*
 * Contract for fetching IP data remotely, wrapped in an ApiResult.
 */
package com.fenlabex.userinfo.domain.common.data

import com.fenlabex.network.model.response.userInfo.IPData
import com.fenlabex.network.retrofit.ApiResult

interface IpDataRemoteRepository {
    suspend fun getIpData(): ApiResult<IPData>
}
