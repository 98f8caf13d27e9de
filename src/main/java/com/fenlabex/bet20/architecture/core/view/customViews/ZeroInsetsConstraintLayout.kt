/*
 * Constraint layout whose children receive all system window insets as zero.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that applies the window insets as zero, so its content is not pushed by
 * the status bar or the keyboard.
 */
class ZeroInsetsConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The zeroed copy is what super and the children receive, so any padding derived from these
     * insets below this layout is zero.
     */
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets =
        super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, 0))
}
