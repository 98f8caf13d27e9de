package com.fenlabex.bet20.architecture.features.userInfo.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.fenlabex.bet20.architecture.core.view.dialogs.DefaultDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel

class CreatePasswordDialogFragment(
    defaultDialogModel: DefaultDialogModel? = null,
) : DefaultDialog(defaultDialogModel) {

    var cancelListener: OnCancelDialogListener? = null

    /**
     * Brings the dialog view to the front once it is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.bringToFront()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The listener fires when the user actually cancels the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancelDialog()
    }

    /**
     * Dismisses the dialog on every stop, so it does not survive the app going to background.
     */
    override fun onStop() {
        dialog?.dismiss()
        super.onStop()
    }
}
