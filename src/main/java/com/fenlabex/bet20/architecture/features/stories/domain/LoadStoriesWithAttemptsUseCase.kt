/*
 * Contract for loading stories with a retry budget, taking the language and the attempt count
 * together.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

import com.fenlabex.core.data.domain.models.LangAndAttemptsDto
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

internal interface LoadStoriesWithAttemptsUseCase : UseCase<LangAndAttemptsDto, OperationStatus<SmallStoryList>>
