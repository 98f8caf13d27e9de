/*
 * Passes the request unchanged to the repository and turns the ApiResult into an OperationStatus.
 * On Success it keeps the AuthResponse value, and on Error it keeps only the message.
 */
package com.fenlabex.bet20.architecture.features.start.eparaksts.domain

import com.fenlabex.bet20.architecture.features.start.eparaksts.data.EparakstsRepository
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.retrofit.ApiResult

class SendEparakstsAuthUseCaseImpl(private val eparakstsRepository: EparakstsRepository) :
    SendEparakstsAuthUseCase {

    override suspend fun execute(input: EparakstsAuthRequest): OperationStatus<AuthResponse> {
        // The input is not checked here, so any validation of the request must happen before
        // execute is called.
        return when (val result = eparakstsRepository.sendEparakstsAuth(input)) {
            is ApiResult.Success -> {
                OperationStatus.Success(result.value)
            }

            is ApiResult.Error -> {
                OperationStatus.Error(result.message)
            }
        }
    }
}
