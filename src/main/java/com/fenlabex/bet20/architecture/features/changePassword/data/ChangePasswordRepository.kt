/*
 * The data-layer contract for sending a password change request and getting the raw API result
 * back.
 */
package com.fenlabex.bet20.architecture.features.changePassword.data

import com.fenlabex.network.model.request.changePassword.ChangePasswordRequest
import com.fenlabex.network.model.response.changePassword.ChangePasswordResponse
import com.fenlabex.network.retrofit.ApiResult

interface ChangePasswordRepository {
    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): ApiResult<ChangePasswordResponse>
}
