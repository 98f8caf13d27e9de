package com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog

/**
 * Callback that CreatePasswordDialogFragment invokes from onViewCreated when it is cancelable.
 */
interface OnCancelDialogListener {
    fun onCancelDialog()
}
