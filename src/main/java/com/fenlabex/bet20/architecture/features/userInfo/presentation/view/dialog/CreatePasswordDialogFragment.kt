package com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.fenlabex.bet20.architecture.core.view.dialogs.DefaultDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel

class CreatePasswordDialogFragment(
    defaultDialogModel: DefaultDialogModel,
) : DefaultDialog(defaultDialogModel) {

    var cancelListener: OnCancelDialogListener? = null

    /**
     * The listener fires as soon as the view is created, but only when the dialog is cancelable,
     * not when the user actually cancels it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isCancelable) cancelListener?.onCancelDialog()
        view.bringToFront()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Dismisses the dialog on every stop, so it does not survive the app going to background.
     */
    override fun onStop() {
        dialog?.dismiss()
        super.onStop()
    }
}
