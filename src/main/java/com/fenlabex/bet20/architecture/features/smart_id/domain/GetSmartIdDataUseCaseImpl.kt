/*
 * Implements GetSmartIdDataUseCase by delegating to SmartIdRepository.getSmartIdData, which runs
 * the call inside handleRequest with BaseErrorResponse as the error class. The result is passed on
 * unchanged, and the class holds no state of its own.
 */
package com.fenlabex.bet20.architecture.features.smart_id.domain

import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import com.fenlabex.network.model.request.smartId.GetSmartIdDataRequestBody
import com.fenlabex.network.model.response.smartId.SmartIdDataResponse
import com.fenlabex.network.retrofit.ApiResult

class GetSmartIdDataUseCaseImpl(
    private val smartIdRepository: SmartIdRepository,
) : GetSmartIdDataUseCase {
    override suspend fun execute(
        input: GetSmartIdDataRequestBody
    ): ApiResult<SmartIdDataResponse> =
        smartIdRepository.getSmartIdData(input)
}
