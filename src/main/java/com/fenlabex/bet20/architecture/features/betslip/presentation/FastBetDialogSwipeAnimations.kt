/*
 * After one second, lets the swipe image animate again unless the amount field has focus; with no
 * swipe listener, nothing happens.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import kotlinx.coroutines.delay

internal suspend fun FastBetDialog.allowSwipeAnimationsAfterDelay() {
    delay(1000L)

    if (!binding.amountEditText.isFocused) {
        swipeImageTouchListener?.allowAnimations = true
    }
}
