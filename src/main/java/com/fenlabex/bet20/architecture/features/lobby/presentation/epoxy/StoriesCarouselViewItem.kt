/*
 * Small story tile in a lobby carousel that shows either a story image with its title or, while no
 * story is set, a spinning gradient placeholder. setData switches between these two states and
 * starts or stops the single rotation animator held in animation, so the placeholder stops as soon
 * as real data arrives. The image loader is obtained through Koin.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.stories.domain.SmallStory
import com.fenlabex.bet20.databinding.ItemStorySmallBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StoriesCarouselViewItem : FrameLayout, KoinComponent {

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.item_story_small)
        binding = ItemStorySmallBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.item_story_small)
        binding = ItemStorySmallBinding.bind(this)
    }

    private val binding: ItemStorySmallBinding

    /**
     * Resolved lazily from Koin on first use, which happens in setData when a story is shown.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    private var animation: ObjectAnimator? = null

    /**
     * Null hides the card and shows the gradient and mask, while non-null does the reverse. The
     * visibility lines run before the branch, so every call resets all three views for either
     * state.
     */
    fun setData(data: SmallStory.StaticData?) {
        binding.cardViewStorySmall.visibility = data?.let { VISIBLE } ?: GONE
        binding.viewGradient.visibility = data?.let { GONE } ?: VISIBLE
        binding.viewMask.visibility = data?.let { GONE } ?: VISIBLE

        data?.let {
            cancelAnimation()

            imageViewUtils.loadPngOrSvgImage(data.imageUrl, binding.smallStoryImage)
            binding.smallStoryTitle.setText(data.title)
        } ?: run {
            // No story yet: spin the gradient as a loading placeholder
            playAnimation()
        }
    }

    /**
     * Each call cancels the previous animator before creating a new one and replacing the
     * reference, so at most one is ever running.
     */
    private fun playAnimation() {
        cancelAnimation()
        // Rotates from 0 to 360 degrees every 2000 ms with a linear interpolator and infinite
        // repeats, so the spin keeps a constant speed with no easing pause at each wrap.
        animation = ObjectAnimator.ofFloat(binding.viewGradient, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
        }

        animation?.start()
    }

    private fun cancelAnimation() = animation?.cancel()

    /**
     * The action receives the root view, not the tapped child, and a null action leaves a listener
     * that does nothing.
     */
    fun setClickAction(action: ((View) -> Unit)?) = binding.root.setOnClickListener { action?.invoke(binding.root) }
}
