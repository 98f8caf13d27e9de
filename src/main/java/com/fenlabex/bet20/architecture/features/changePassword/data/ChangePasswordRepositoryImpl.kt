/*
 * Runs the password change API call through handleRequest with the flag false. The result comes
 * back as an ApiResult typed with ChangePasswordResponse.
 */
package com.fenlabex.bet20.architecture.features.changePassword.data

import com.fenlabex.network.api.changePassword.ChangePasswordApi
import com.fenlabex.network.model.request.changePassword.ChangePasswordRequest
import com.fenlabex.network.model.response.changePassword.ChangePasswordResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

internal class ChangePasswordRepositoryImpl(
    private val api: ChangePasswordApi
) : ChangePasswordRepository {
    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): ApiResult<ChangePasswordResponse> =
        handleRequest(false) { api.changePassword(changePasswordRequest) }
}
