/*
 * Unwraps the periods ApiResult into its items map, absorbing errors so callers always get a plain
 * map.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.domain

import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitPeriodsRepository
import com.fenlabex.network.model.response.bet_limits.BetLimitItem
import com.fenlabex.network.retrofit.ApiResult

class LoadBetLimitPeriodsUseCaseImpl(
    private val repository: BetLimitPeriodsRepository
) : LoadBetLimitPeriodsUseCase {
    override suspend fun execute(input: Unit): HashMap<String, List<BetLimitItem>> {
        // On Error an empty map is returned, which callers cannot tell apart from a successful
        // response with no items.
        return when (val result = repository.loadBetLimitPeriods()) {
            is ApiResult.Success -> result.value.items
            is ApiResult.Error -> hashMapOf()
        }
    }
}
