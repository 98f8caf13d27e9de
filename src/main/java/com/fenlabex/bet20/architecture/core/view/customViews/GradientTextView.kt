/*
 * Paints text with a linear gradient from (0, 0) to (measured text width, textSize), and CLAMP
 * repeats the end colors beyond that span.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class GradientTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun applyGradient(
        @ColorRes gradientStart: Int,
        @ColorRes gradientEnd: Int,
        text: String
    ) {
        // The text argument is only measured, not displayed; size comes from the current paint, so
        // later text size changes leave the gradient unchanged.
        val textShader: Shader = LinearGradient(
            0f, 0f, paint.measureText(text), textSize,
            ContextCompat.getColor(context, gradientStart),
            ContextCompat.getColor(context, gradientEnd),
            Shader.TileMode.CLAMP
        )
        paint.shader = textShader
    }
}
