/*
 * A DefaultDialog that brings its view to the front once it is created and dismisses itself every
 * time the fragment stops, so it is not shown again on return.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs

import android.os.Bundle
import android.view.View
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel

class BetLimitExceededDialog(dialogModel: DefaultDialogModel? = null) : DefaultDialog(dialogModel) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.bringToFront()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        getDialog()?.dismiss()
        super.onStop()
    }
}
