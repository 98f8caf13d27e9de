package com.fenlabex.bet20.architecture.features.transactionHistory.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TransactionViewPagerAdapter(
    private val fragment: Fragment,
    private val tabsCount: Int,
): FragmentStateAdapter(fragment) {

    var currentPosition: Int? = null

    private val fragmentList = mutableListOf<TransactionItemFragment>()

    override fun getItemCount() = tabsCount

    override fun createFragment(position: Int): Fragment {
        val fragment = TransactionItemFragment.newInstance(position)
        // Each created fragment is appended in creation order; fragments no longer added are dropped.
        fragmentList.retainAll { it.isAdded }
        fragmentList.add(fragment)
        return fragment
    }

    /**
     * Refreshes just the fragment shown at currentPosition; a null currentPosition
     * matches nothing.
     */
    fun refreshDataFragment() {
        val position = currentPosition ?: return
        (fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}") as? TransactionItemFragment)
            ?.takeIf { it.isAdded }
            ?.refreshDataFragment()
    }
}
