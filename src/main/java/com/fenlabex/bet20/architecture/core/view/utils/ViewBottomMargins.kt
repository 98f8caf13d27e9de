/*
 * Bottom snackbar margins in dp, which setMargins in ViewUtils converts to pixels.
 */
package com.fenlabex.bet20.architecture.core.view.utils

internal enum class ViewBottomMargins(val margin: Int) {
    SNACK_MARGINS_WITH_FAB(88),
    SNACK_MARGINS(24)
}
