/*
 * Retries story loading recursively on error, lowering attempts by one each time. Success and
 * Loading are returned at once. Error never escapes, because the final fallback is an empty
 * success.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

import com.fenlabex.core.data.domain.models.LangAndAttemptsDto
import com.fenlabex.core.domain.OperationStatus

internal class LoadStoriesWithAttemptsUseCaseImpl(
    private val loadStoriesUseCase: LoadStoriesUseCase
) : LoadStoriesWithAttemptsUseCase {
    override suspend fun execute(input: LangAndAttemptsDto): OperationStatus<SmallStoryList> {
        return when (val result = loadStoriesUseCase.execute(input.lang)) {
            is OperationStatus.Success -> OperationStatus.Success(result.data)
            is OperationStatus.Error -> {
                // Retry with one attempt fewer; once attempts run out, fall back to an empty list
                if (input.attempts >= 0) {
                    // Because the check is >= 0, a starting attempts of 2 leads to loads with 2,
                    // 1, 0 and -1, four in all, before the fallback. A negative start gets a
                    // single load.
                    execute(input.copy(attempts = input.attempts - 1))
                } else {
                    OperationStatus.Success(SmallStoryList(emptyList(), emptyList()))
                }
            }
            is OperationStatus.Loading -> OperationStatus.Loading
        }
    }
}
