/*
 * Paging carousel that snaps one item at a time with a PagerSnapHelper and records the snapped
 * position. Each constructor attaches the same snap listener, which stores the position and
 * forwards it to the callback set through setOnClick. setPositionCarousel uses the stored position
 * to skip needless scrolls.
 */
package com.fenlabex.bet20.architecture.core.common.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView

public class ViewPagerCarousel : EpoxyRecyclerView {

    constructor(context: Context) : super(context) {
        attachSnapHelperWithListener(
            snapHelper = PagerSnapHelper()
        ) {
            // Snap updates are ignored while isAttached is false.
            if (isAttached) {
                currentPosition = it
                onSnapPositionChangeListener?.invoke(it)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attachSnapHelperWithListener(
            snapHelper = PagerSnapHelper()
        ) {
            if (isAttached) {
                currentPosition = it
                onSnapPositionChangeListener?.invoke(it)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attachSnapHelperWithListener(
            snapHelper = PagerSnapHelper()
        ) {
            if (isAttached) {
                currentPosition = it
                onSnapPositionChangeListener?.invoke(it)
            }
        }
    }

    private var onSnapPositionChangeListener: ((Int) -> Unit)? = null
    private var currentPosition: Int? = null
    private var isAttached: Boolean = true

    override fun init() {
        super.init()
        // Removes spacing so each page sits flush against the next.
        setItemSpacingDp(0)
    }

    /**
     * For example, with 2 recorded, a request for 2 does nothing and a request for 3 jumps
     * straight to item 3; nothing happens without a layout manager.
     */
    public fun setPositionCarousel(position: Int) {
        if (currentPosition == null || currentPosition != position)
            layoutManager?.scrollToPosition(position)
    }

    /**
     * Replaces any earlier listener; null still installs a wrapper that does nothing.
     */
    public fun setOnClick(action: ((position: Int) -> Unit)?) {
        onSnapPositionChangeListener = { action?.invoke(it) }
    }

    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models)
    }

    override fun clear() {
        super.clear()
    }
}
