/*
 * Hosts a ViewPager2 that pages through full stories with a cube-style transition. The story list
 * and start position are read from the arguments in onCreate. Once the view exists, the pager and
 * the web-story frame are taken from the binding. The adapter is attached only if a story list
 * arrived, and the pager then jumps to the stored position.
 */
package com.fenlabex.bet20.architecture.features.stories.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.CubeOutScalingTransformation
import com.fenlabex.bet20.databinding.FragmentFullStoryContainerBinding
import com.fenlabex.network.model.response.stories.StoriesDataModel

class FullStoryContainerFragment(val onExitClick: (() -> Unit)? = null) : Fragment(R.layout.fragment_full_story_container) {

    private val binding: FragmentFullStoryContainerBinding by viewBinding(FragmentFullStoryContainerBinding::bind)
    private var stories: List<StoriesDataModel.Story>? = null
    internal var viewPager: ViewPager2? = null
    var webViewStory: FrameLayout? = null
    /**
     * Starts at 0 and is replaced in onCreate. A missing position key also reads as 0, because
     * Bundle.getInt defaults to 0.
     */
    var position: Int? = 0

    var wasAnimationClosed = false

    companion object {

        const val NEXT = 0
        const val PREVIOUS = 1
        const val CURRENT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This is an unchecked cast of the serialized list, and the key matches the one
            // FullStoryAdapter writes for each page.
            this.stories = it.getSerializable("story_list") as List<StoriesDataModel.Story>
            this.position = it.getInt("position")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webViewStory = binding.webViewStory
        viewPager = binding.viewpagerFullStory
        initFullStoryAdapter()
    }

    private fun initFullStoryAdapter() {
        if (stories != null) {
            viewPager?.adapter = FullStoryAdapter(stories!!, this)
            viewPager?.setPageTransformer(CubeOutScalingTransformation())
            // Passing false skips the scroll animation, so the chosen story opens directly instead
            // of sliding past the earlier ones.
            viewPager?.setCurrentItem(position!!, false)
        }
    }
}
