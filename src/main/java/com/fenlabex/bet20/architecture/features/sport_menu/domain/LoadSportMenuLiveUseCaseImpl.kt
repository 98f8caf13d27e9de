/*
 * Loads the live sport menu through SportMenuRepository and reduces it to a NumberOfSports. On
 * success the response's sports go through countOfSports, whose count and sportIds fill the
 * result; a repository error becomes OperationStatus.Error with the same message. Loading is never
 * returned from here.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.domain

import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.bet20.architecture.features.sport_menu.data.SportMenuRepository
import com.fenlabex.bet20.architecture.features.sport_menu.util.countOfSports
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.retrofit.ApiResult

internal class LoadSportMenuLiveUseCaseImpl(
    private val sportMenuRepository: SportMenuRepository
) : LoadSportMenuLiveUseCase {

    override suspend fun execute(input: String): OperationStatus<NumberOfSports> {
        return when (val apiResult = sportMenuRepository.loadSportMenuLive(input)) {
            is ApiResult.Success -> {
                // Only the sports part of SportLeagueData is read; other fields of the response
                // are not used.
                val result = apiResult.value.sports.countOfSports()
                return OperationStatus.Success(
                    NumberOfSports(
                        count = result.count,
                        sports = result.sportIds
                    )
                )
            }
            is ApiResult.Error -> OperationStatus.Error(apiResult.message)
        }
    }
}
