/*
 * Callback that receives the bottom sheet's new base peek height in pixels.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.behaviors

fun interface BottomSheetHeightChanged {
    fun heightChanged(newHeight: Int)
}
