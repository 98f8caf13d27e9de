/*
 * Applies the typeface to the paint both when drawing and when measuring, so line widths are
 * computed with the same font that is drawn.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text with the given typeface; a null typeface leaves the text as it is.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = applyTypeface(paint)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)

    private fun applyTypeface(paint: Paint) {
        typeface?.let { paint.typeface = it }
    }
}
