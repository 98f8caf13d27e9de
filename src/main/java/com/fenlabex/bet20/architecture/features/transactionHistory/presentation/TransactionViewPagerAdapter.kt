package com.fenlabex.bet20.architecture.features.transactionHistory.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TransactionViewPagerAdapter(
    fragment: Fragment,
    private val tabsCount: Int,
): FragmentStateAdapter(fragment) {

    var currentPosition: Int? = null

    private val fragmentList = mutableListOf<TransactionItemFragment>()

    override fun getItemCount() = tabsCount

    override fun createFragment(position: Int): Fragment {
        val fragment = TransactionItemFragment.newInstance(position)
        // Each created fragment is appended in creation order, so the list index matches the page
        // position only while pages are created in order.
        fragmentList.add(fragment)
        return fragment
    }

    /**
     * Refreshes just the fragment whose list index equals currentPosition; a null currentPosition
     * matches nothing.
     */
    fun refreshDataFragment() {
        fragmentList.forEachIndexed { index, fragment ->
            if(currentPosition == index)
                fragment.refreshDataFragment()
        }
    }
}
