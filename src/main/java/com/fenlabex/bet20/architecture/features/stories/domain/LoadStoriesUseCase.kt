/*
 * Contract for loading stories by language into a SmallStoryList status.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface LoadStoriesUseCase : UseCase<String, OperationStatus<SmallStoryList>>
