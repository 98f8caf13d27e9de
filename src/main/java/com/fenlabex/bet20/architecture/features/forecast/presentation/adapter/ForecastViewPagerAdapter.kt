package com.fenlabex.bet20.architecture.features.forecast.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenlabex.bet20.architecture.features.forecast.presentation.fragments.ForecastTabFragment

/**
 * Viewpager adapter for hosting and control [ForecastTabFragment] instances
 *
 * @param fragment The parent [Fragment] of this [ViewPager2].
 * @param isNeedLoadForecastHistory Whether it is necessary to load the forecast history
 */
class ForecastViewPagerAdapter(
    fragment: Fragment,
    private val isNeedLoadForecastHistory: Boolean
) : FragmentStateAdapter(
    fragment
) {
    /**
     * Tab order matters: position 0 is ACTIVE and position 1 is HISTORY, matching createFragment.
     */
    private val forecastDisplayModeList = listOf(
        ForecastTabFragment.ForecastDisplayMode.ACTIVE,
        ForecastTabFragment.ForecastDisplayMode.HISTORY
    )

    /**
     * Always two tabs, one per display mode.
     */
    override fun getItemCount(): Int = forecastDisplayModeList.size

    /**
     * Creates the forecast tab fragment for the given tab position.
     *
     * The load history flag is provided only for the history tab.
     *
     * @param position The tab position.
     * @return The forecast tab fragment.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 1) {
            // Only the history tab at position 1 receives the caller's load flag.
            ForecastTabFragment.newInstance(forecastDisplayModeList[position], isNeedLoadForecastHistory)
        } else {
            // The active tab never loads history, so it always gets false.
            ForecastTabFragment.newInstance(forecastDisplayModeList[position], false)
        }
}
