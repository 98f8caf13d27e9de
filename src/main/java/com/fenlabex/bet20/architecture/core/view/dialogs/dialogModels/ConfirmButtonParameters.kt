/*
 * Holds a confirm button's label resource and a required, non-null click action.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels

class ConfirmButtonParameters(
    val nameResource: Int,
    val onClick: () -> Unit
) {
}
