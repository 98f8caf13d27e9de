/*
 * Reduces the repository's ApiResult to the limits map alone, so callers never handle errors.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.domain

import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitConfigurationsRepository
import com.fenlabex.network.retrofit.ApiResult

class LoadBetLimitConfigurationsUseCaseImpl(
    private val betLimitConfigurationsRepository: BetLimitConfigurationsRepository
) : LoadBetLimitConfigurationsUseCase {
    override suspend fun execute(input: Unit): HashMap<String, Boolean> {
        // Any Error yields an empty map, so callers cannot tell a failed request from a response
        // with no limits.
        return when (val result = betLimitConfigurationsRepository.loadBetLimitConfigurations()) {
            is ApiResult.Success -> result.value.limits
            is ApiResult.Error -> HashMap()
        }
    }
}
