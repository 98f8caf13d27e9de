/*
 * Models stories made of slides, each slide carrying text, an image and an optional action; every
 * field defaults to null or zero.
 */
package com.fenlabex.network.model.response.stories

import java.io.Serializable

data class StoriesDataModel(val stories: List<Story>? = null) {

    /**
     * Story can be serialized with its slides because Slide is Serializable too.
     */
    data class Story(
        val id: Int = 0,
        val title: String? = null,
        val image: String? = null,
        val slides: List<Slide>? = null,
    ): Serializable

    data class Slide(
        val tag: String? = null,
        val title: String? = null,
        val text: String? = null,
        val image: String? = null,
        val action: String? = null,
        val actionUrl: String? = null,
    ): Serializable
}
