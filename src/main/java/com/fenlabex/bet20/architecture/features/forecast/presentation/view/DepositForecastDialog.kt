/*
 * Declares a dialog that adds nothing to DefaultDialog and passes through an optional model that
 * defaults to null.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.view

import com.fenlabex.bet20.architecture.core.view.dialogs.DefaultDialog
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel

class DepositForecastDialog(dialogModel: DefaultDialogModel? = null) : DefaultDialog(dialogModel)
