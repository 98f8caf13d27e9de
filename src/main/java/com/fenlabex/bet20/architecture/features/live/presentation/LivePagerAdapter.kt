package com.fenlabex.bet20.architecture.features.live.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments.SportExListFragment

/**
 * Tab keys; only their count is read, through modeList.size.
 */
private const val EVENTS = "EVENTS"
private const val SPORTS = "SPORTS"

class LivePagerAdapter(
    private val fragmentEventList: Fragment,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    // Создаем список из нужных нам констант
    val modeList = listOf(EVENTS, SPORTS)

    override fun getItemCount(): Int {
        return modeList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Если позиция 0 (EVENTS), возвращаем фрагмент со списком событий
        // Иначе возвращаем фрагмент со списком видов спорта
        return if (position == 0) {
            // Position 0 builds a new fragment of the passed-in fragment's class with a copy of its
            // arguments, as the fragment manager recreates fragments: the passed-in instance may
            // already be added or destroyed when the pager creates the page again.
            fragmentEventList.javaClass.getConstructor().newInstance()
                .apply { arguments = fragmentEventList.arguments?.let { Bundle(it) } }
        } else {
            // Every other position builds a new sports list in live mode.
            SportExListFragment.newInstance(PreMatchMode.Live)
        }
    }
}
