/*
 * Frame layout that paints a rounded, offset shadow behind each visible child before the children
 * are drawn.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that draws a soft shadow under the rectangle its children occupy.
 */
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Blur radius in pixels, 8dp times density (24px on a 3x screen); it is also the corner
     * radius, and a quarter of it is the downward offset.
     */
    private val shadowRadius = 8f * resources.displayMetrics.density
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The rectangle itself is transparent, so only its shadow layer shows.
        color = Color.TRANSPARENT
        setShadowLayer(shadowRadius, 0f, shadowRadius / 4, Color.argb(80, 0, 0, 0))
    }
    private val shadowRect = RectF()

    init {
        setWillNotDraw(false)
        // On hardware-accelerated canvases before API 28, shadow layers on shapes need the
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != VISIBLE) continue
            shadowRect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            canvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, shadowPaint)
        }
        // Shadows are drawn first and then super draws the children, so each child sits on top of
        // its own shadow.
        super.dispatchDraw(canvas)
    }
}
