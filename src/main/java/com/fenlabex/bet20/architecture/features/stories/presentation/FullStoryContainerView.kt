/*
 * A LinearLayout that inflates the full-story container layout into itself and then binds it. Both
 * constructors run the same two steps, so the view works when created in code or inflated from XML
 * with attributes.
 */
package com.fenlabex.bet20.architecture.features.stories.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ViewFullStoryContainerBinding

class FullStoryContainerView : LinearLayout {

    private val binding: ViewFullStoryContainerBinding

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.view_full_story_container)
        binding = ViewFullStoryContainerBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.view_full_story_container)
        binding = ViewFullStoryContainerBinding.bind(this)
    }
}
