/*
 * Bottom bar height in dp, added to snackbar margins by calculateSnackMargins.
 */
package com.fenlabex.bet20.architecture.core.view.utils

internal enum class ViewHeights(val height: Int) {
    BOTTOM_BAR_HEIGHT(66)
}
