/*
 * Implements StartSmartIdSessionUseCase by returning SmartIdRepository.getSmartIdSession for the
 * given body, so the ApiResult comes from that call's handleRequest wrapping with
 * BaseErrorResponse.
 */
package com.fenlabex.bet20.architecture.features.smart_id.domain

import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdRepository
import com.fenlabex.network.model.request.smartId.SmartIdSessionRequestBody
import com.fenlabex.network.model.response.smartId.SmartIdSessionResponse
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow

class StartSmartIdSessionUseCaseImpl(
    private val smartIdRepository: SmartIdRepository,
) : StartSmartIdSessionUseCase {

    /**
     * StateFlow of a nullable message that starts as null. Collectors get its current value as
     * soon as they subscribe.
     */
    val errorMessageFlow = MutableStateFlow<String?>(null)

    suspend override fun execute(input: SmartIdSessionRequestBody): ApiResult<SmartIdSessionResponse> {
        return smartIdRepository.getSmartIdSession(input)
    }
}
