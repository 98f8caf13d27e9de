package com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog

/**
 * Callback that CreatePasswordDialogFragment invokes when the user cancels the dialog.
 */
interface OnCancelDialogListener {
    fun onCancelDialog()
}
