/*
 * Calls the repository once per execute and turns its ApiResult into an OperationStatus for the
 * domain layer.
 */
package com.fenlabex.bet20.architecture.features.start.eparaksts.domain

import com.fenlabex.bet20.architecture.features.start.eparaksts.data.EparakstsRepository
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse
import com.fenlabex.network.retrofit.ApiResult

class LoadEparakstsIdentityUseCaseImpl(private val eparakstsRepository: EparakstsRepository) :
    LoadEparakstsIdentityUseCase {

    override suspend fun execute(input: Unit): OperationStatus<EparakstsIdentityResponse> {
        // The when is used as an expression, so it must cover every ApiResult subtype. A new
        // subtype would stop this from compiling until it gets a branch.
        return when (val result = eparakstsRepository.loadEparakstsIdentity()) {
            is ApiResult.Success -> {
                OperationStatus.Success(result.value)
            }

            is ApiResult.Error -> {
                OperationStatus.Error(result.message)
            }
        }
    }
}
