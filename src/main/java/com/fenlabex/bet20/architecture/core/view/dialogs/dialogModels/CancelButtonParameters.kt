/*
 * Holds a cancel button's label resource and an optional click action, null by default.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels

class CancelButtonParameters(
    val nameResource: Int,
    val onClick: (() -> Unit)? = null
) {
}
