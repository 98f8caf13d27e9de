/*
 * Sets left and right offsets for each item of a horizontal RecyclerView row, doubling the outer
 * gap of the first and last items so both ends match the two single gaps that meet between
 * neighbours.
 */
package com.fenlabex.bet20.architecture.features.live.presentation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal sport menu on the live screen: a gap between neighbouring sports and
 * at both ends of the row.
 */
class SportMenuItemDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converts dp to pixels and truncates; at density 2.75, 4 dp gives 11 px.
        val space = (SPACE_DP * view.resources.displayMetrics.density).toInt()
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) space * 2 else space
        // With 5 items, only position 4 gets the double right gap; a lone item gets double gaps on
        // both sides.
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) space * 2 else space
    }

    private companion object {
        const val SPACE_DP = 4
    }
}
