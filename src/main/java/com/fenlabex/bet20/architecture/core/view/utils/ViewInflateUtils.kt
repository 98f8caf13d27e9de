/*
 * View helpers: inflating a layout into a group, loading and tinting images, and locking a
 * RecyclerView drag to one axis. The enforcer records the drag's start and offset as touches
 * arrive, then checks them when the list goes from idle to dragging.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Because the root is non-null, View.inflate attaches the layout to this group and returns the
 * group itself, not the inflated child.
 */
fun ViewGroup.inflateSelf(@LayoutRes res: Int): View = View.inflate(context, res, this)

/**
 * Without this name, the plain function would clash on the JVM with the extension above, which
 * compiles to the same static signature.
 */
@JvmName("inflateSelfInto")
fun inflateSelf(viewGroup: ViewGroup, @LayoutRes res: Int): View = viewGroup.inflateSelf(res)

/**
 * Loads an image from the app's assets (for example "sports/1.webp"); a missing file leaves the
 * view as it was and returns a failure.
 */
fun ImageView.setAssetsImage(path: String): Result<Unit> = runCatching {
    // use closes the stream whether decoding succeeds or fails; an exception from open becomes the
    // returned failure.
    context.assets.open(path).use { stream ->
        setImageDrawable(Drawable.createFromStream(stream, path))
    }
}

fun ImageView.setImageColor(@ColorRes colorRes: Int) {
    // SRC_IN keeps the image's alpha and replaces its colours with the resource colour.
    setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
}

/**
 * Locks a drag to the axis it started on, so a vertical list does not also hand horizontal
 * moves to its nested horizontal lists (and the other way round).
 */
fun RecyclerView.enforceSingleScrollDirection() {
    val enforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}

private class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var scrollPointerId = -1
    private var initialX = 0
    private var initialY = 0
    private var dx = 0
    private var dy = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds to the nearest pixel for non-negative
                // coordinates.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                // A new finger becomes the tracked pointer, and its position becomes the new
                // start.
                scrollPointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(scrollPointerId)
                // Offsets stop updating once dragging starts, so the check sees the movement that
                // began the drag.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    dx = x - initialX
                    dy = y - initialY
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.layoutManager?.let { layoutManager ->
                val canScrollHorizontally = layoutManager.canScrollHorizontally()
                val canScrollVertically = layoutManager.canScrollVertically()
                if (canScrollHorizontally != canScrollVertically) {
                    // Example: a vertical-only list with dx 30 and dy 10 stops itself and leaves
                    // the gesture to a horizontal child; a list that scrolls both ways or neither
                    // is never stopped.
                    if ((canScrollHorizontally && abs(dy) > abs(dx)) || (canScrollVertically && abs(dx) > abs(dy))) {
                        recyclerView.stopScroll()
                    }
                }
            }
        }
    }
}
