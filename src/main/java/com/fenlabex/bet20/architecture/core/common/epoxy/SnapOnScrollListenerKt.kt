/*
 * Helpers for snapping RecyclerView pages and reporting the adapter position of the snapped item.
 */
package com.fenlabex.bet20.architecture.core.common.epoxy

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Returns RecyclerView.NO_POSITION when there is no layout manager or no view to snap to.
 */
public fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

public fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper = PagerSnapHelper(),
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: ((position: Int) -> Unit)?,
) {
    // Attaching fails with IllegalStateException if the RecyclerView already has a fling listener,
    // such as another snap helper.
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}
