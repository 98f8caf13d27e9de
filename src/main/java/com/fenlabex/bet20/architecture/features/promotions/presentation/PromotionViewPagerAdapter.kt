package com.fenlabex.bet20.architecture.features.promotions.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PromotionViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragmentList: List<PromotionItemFragment> = emptyList()

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Builds a new page from the listed fragment's arguments rather than handing back the listed
     * instance: the list comes from the view model's stored Success, so after the pager's view is
     * made again its fragments may already be added or destroyed.
     */
    override fun createFragment(position: Int): Fragment {
        return PromotionItemFragment().apply { arguments = Bundle(fragmentList[position].requireArguments()) }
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
