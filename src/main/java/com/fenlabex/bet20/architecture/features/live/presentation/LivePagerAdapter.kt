package com.fenlabex.bet20.architecture.features.live.presentation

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
            // Position 0 always hands back the same passed-in fragment instance rather than a new
            // one.
            fragmentEventList
        } else {
            // Every other position builds a new sports list in live mode.
            SportExListFragment.newInstance(PreMatchMode.Live)
        }
    }
}
