/*
 * Missing-permissions dialog that adds nothing to DefaultDialog; the model is forwarded unchanged.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs

import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel

class NoPermissionsDialog(dialogModel: DefaultDialogModel? = null) : DefaultDialog(dialogModel)
