/*
 * Reports keyboard show and hide moments through two callbacks stored by
 * setOnKeyboardVisibilityChangedListener. Showing is inferred from gaining focus or a click, and
 * hiding from a back key press before the IME handles it or from the Done editor action. No event
 * is reported until that setter has run.
 */
package com.fenlabex.bet20.architecture.core.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText

class DetectKeyboardTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    private var actionWhenKeyboardBecomeVisible: (() -> Unit)? = null
    private var actionWhenKeyboardBecomeHide: (() -> Unit)? = null

    private val customOnFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) actionWhenKeyboardBecomeVisible?.invoke()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_BACK
        ) {
            // Only the down event triggers the callback, so one back press reports once; super
            // still runs so the key keeps its normal handling.
            actionWhenKeyboardBecomeHide?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onEditorAction(actionCode: Int) {
        if(actionCode == EditorInfo.IME_ACTION_DONE) {
            actionWhenKeyboardBecomeHide?.invoke()
        }
        super.onEditorAction(actionCode)
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
    }

    fun setOnKeyboardVisibilityChangedListener(
        actionWhenBecomeVisible: (() -> Unit), actionWhenBecomeHide: (() -> Unit)
    ) {
        actionWhenKeyboardBecomeVisible = actionWhenBecomeVisible
        actionWhenKeyboardBecomeHide = actionWhenBecomeHide

        // This replaces any focus or click listener set earlier on this view.
        init()
    }

    private fun init() {
        setOnFocusChangeListener(customOnFocusChangeListener)
        setOnClickListener { actionWhenKeyboardBecomeVisible?.invoke() }
    }

}
