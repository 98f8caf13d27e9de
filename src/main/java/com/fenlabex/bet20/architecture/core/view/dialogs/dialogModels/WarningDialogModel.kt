/*
 * Describes a warning dialog; the error animation is nullable but has no default, so callers must
 * pass it explicitly.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels

class WarningDialogModel(
    val mainTextResource: Int,
    val descriptionTextResource: Int,
    val errorAnimationResource: Int?,
    val cancelButton: CancelButtonParameters,
    val confirmButton: ConfirmButtonParameters
) {
}
