/*
 * Declares a dialog that behaves exactly like DefaultDialog, taking an optional model and adding
 * no behaviour of its own.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs

import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel

class BanDialog(dialogModel: DefaultDialogModel? = null) : DefaultDialog(dialogModel)
