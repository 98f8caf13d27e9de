/*
 * Hides the fast bet dialog's keyboard after a 200 ms pause. In custom keyboard mode it removes
 * the keyboard view; otherwise it closes the system keyboard for the amount field's window.
 * Cancelling the calling coroutine during the delay skips the hide.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal suspend fun FastBetDialog.hideKeyboardAfterDelay() {
    delay(200L)

    if (homeModel.isCustomKeyboardEnabled()) {
        binding.keyboard.visibility = View.GONE
    } else {
        val inputMethodManager = activity
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.amountEditText.windowToken, 0)
    }
}
