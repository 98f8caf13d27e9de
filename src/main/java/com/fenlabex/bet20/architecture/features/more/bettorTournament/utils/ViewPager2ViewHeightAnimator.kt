/*
 * The pager is attached once through setViewPager2, which stores it and registers a scroll
 * callback. Heights are measured from the pager's inner RecyclerView, so only pages that are
 * currently laid out can be measured; if the current page is not laid out, nothing changes.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Gives the pager the height of the page it shows, blending between the two pages while it is
 * swiped, so pages of different heights (tournament cards, VIP widgets) are not cut or padded.
 */
class ViewPager2ViewHeightAnimator {

    private var viewPager2: ViewPager2? = null

    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val current = pageHeight(position) ?: return
                // Blends linearly between the two heights. Example: current 400 px, next 600 px
                // and offset 0.25 give 400 + 200 × 0.25 = 450. With no next page laid out, the
                // current height is used.
                val next = pageHeight(position + 1) ?: current
                setHeight((current + (next - current) * positionOffset).toInt())
            }
        })
    }

    private fun pageHeight(position: Int): Int? {
        val pager = viewPager2 ?: return null
        val recyclerView = pager.getChildAt(0) as? RecyclerView ?: return null
        val page = (recyclerView.layoutManager as? LinearLayoutManager)?.findViewByPosition(position) ?: return null
        // Width is fixed to the pager's width and height is left unconstrained, so the page
        // reports the height its content wants.
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return page.measuredHeight
    }

    private fun setHeight(height: Int) {
        val pager = viewPager2 ?: return
        // Skips zero heights (pages not measured yet) and unchanged values, so a new layout is not
        // requested on every scroll frame.
        if (height <= 0 || pager.layoutParams.height == height) return
        pager.layoutParams = (pager.layoutParams as ViewGroup.LayoutParams).also { it.height = height }
    }
}
