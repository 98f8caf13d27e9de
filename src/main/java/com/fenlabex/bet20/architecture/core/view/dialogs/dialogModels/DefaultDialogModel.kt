/*
 * Describes a dialog: main text resource, a description of either kind, an optional animation
 * resource and two buttons.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels

class DefaultDialogModel(
    val mainTextResource: Int,
    val descriptionTextResource: DescriptionText,
    val animationResource: Int? = null,
    val cancelButton: ButtonParameters,
    val confirmButton: ButtonParameters
) {
}
