/*
 * Fetches casino providers from the repository, passing the input integer as the isLive filter and
 * isMobile set to 1.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.network.model.response.casino.CasinoProvider

class GetCasinoProducersUseCaseImpl(
    private val casinoRepository: CasinoRepository
) : GetCasinoProducersUseCase {
    override suspend fun execute(input: Int): List<CasinoProvider> =
        casinoRepository.getProducers(
            isLive = input,
            isMobile = 1
        )
}
