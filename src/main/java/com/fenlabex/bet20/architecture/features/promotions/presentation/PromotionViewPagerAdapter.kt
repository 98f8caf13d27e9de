package com.fenlabex.bet20.architecture.features.promotions.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PromotionViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragmentList: List<PromotionItemFragment> = emptyList()

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Hands back the stored instance rather than a new one, so each fragment is created up front.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        // Item ids identify fragment instances; ids of fragments no longer in the list are not contained
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Ids follow the fragment instance, so replacing fragmentList with different fragments
     * replaces the pages.
     */
    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }

}
