/*
 * Converts a nullable stories response into a SmallStoryList of title-and-image cards plus the raw
 * stories.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

import com.fenlabex.network.model.response.stories.StoriesDataModel

internal fun StoriesDataModel?.mapToDomain() = SmallStoryList(
    smallStories = this?.stories?.map {
        SmallStory(
            SmallStory.StaticData(
                title = it.title.orEmpty(),
                imageUrl = it.image.orEmpty()
            )
        )
    }.orEmpty(),
    stories = this?.stories
)
