/*
 * Supplies one full-story page fragment per story to a ViewPager2. Each page gets the whole story
 * list and its own index in a Bundle, and the story opening is logged through the injected
 * analytics helper when the page fragment is created.
 */
package com.fenlabex.bet20.architecture.features.stories.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.network.model.response.stories.StoriesDataModel
import java.io.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FullStoryAdapter(private val stories: List<StoriesDataModel.Story>, fragment: Fragment) :
    FragmentStateAdapter(fragment), KoinComponent {

    private val amplitudeUtils: AmplitudeUtils by inject()

    override fun getItemCount(): Int = stories.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // This runs each time the pager asks for a page fragment, not each time a page comes into
        // view.
        amplitudeUtils.storiesOpened(stories[position].id, stories[position].title.orEmpty())
        bundle.putSerializable("story_list", stories as Serializable)
        bundle.putInt("position", position)
        return FullStoryFragment().newInstance(bundle)
    }
}
