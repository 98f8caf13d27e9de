/*
 * Holds six empty story preview slots by default, alongside an optional list of full stories.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

import com.fenlabex.network.model.response.stories.StoriesDataModel

data class SmallStoryList(
    val smallStories: List<SmallStory?> = listOf(null, null, null, null, null, null),
    val stories: List<StoriesDataModel.Story>? = null
)
