/*
 * Holds a button's label resource, optional click action and uppercase flag.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels

class ButtonParameters(
    val nameResource: Int,
    val onClick: (() -> Unit)? = null,
    val isUpperCaseTextFormat: Boolean = false
) {
}
