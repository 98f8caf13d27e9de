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
        // Item ids are positions; ids left over from a longer list are no longer contained
        val fragment = fragmentList.getOrNull(itemId.toInt()) ?: return false
        return fragmentList.contains(fragment)
    }

    /**
     * Ids equal positions, so replacing fragmentList with a same-length list keeps the old
     * fragments.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
