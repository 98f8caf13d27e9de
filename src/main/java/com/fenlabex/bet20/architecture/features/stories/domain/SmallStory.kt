/*
 * Domain card for one story preview, holding its title and image URL.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

data class SmallStory(val data: StaticData) {
    data class StaticData(
        val title: String,
        val imageUrl: String,
    )
}
