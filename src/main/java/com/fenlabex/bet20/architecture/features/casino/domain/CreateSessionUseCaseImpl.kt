/*
 * Creates a casino session by passing the request straight to the repository, with no checks or
 * mapping.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.network.model.request.casino.CasinoSessionRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.casino.CasinoSessionResponse

class CreateSessionUseCaseImpl(
    private val casinoRepository: CasinoRepository
) : CasinoCreateSessionUseCase {
    /**
     * There is no try block, so any exception or error response from the repository reaches the
     * caller unchanged.
     */
    override suspend fun execute(input: CasinoSessionRequest): BaseApiResponse<CasinoSessionResponse> {
        return casinoRepository.createSession(input)
    }
}
