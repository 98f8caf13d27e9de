/*
 * Wraps LoadSportMenuLiveUseCase with retries: each Error triggers an immediate recursive call
 * with attempts lowered by one, and once attempts is 1 or less the last error message is returned.
 * Success and Loading pass straight back without retrying.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.domain

import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.core.data.domain.models.LangAndAttemptsDto
import com.fenlabex.core.domain.OperationStatus

internal class LoadSportMenuLiveWithAttemptsUseCaseImpl(
    private val loadSportMenuLiveUseCase: LoadSportMenuLiveUseCase
) : LoadSportMenuLiveWithAttemptsUseCase {

    override suspend fun execute(input: LangAndAttemptsDto): OperationStatus<NumberOfSports> {
        when (val status = loadSportMenuLiveUseCase.execute(input.lang)) {
            is OperationStatus.Success -> return OperationStatus.Success(status.data)
            is OperationStatus.Error -> {
                // Retry with one attempt fewer while attempts remain
                if (input.attempts > 1) {
                    // With attempts = 3 the inner use case runs at most three times; attempts of
                    // 1, 0 or a negative value allow exactly one call.
                    return execute(input.copy(attempts = input.attempts - 1))
                }
                return OperationStatus.Error(status.errorMessage)
            }
            is OperationStatus.Loading -> return OperationStatus.Loading
        }
    }
}
