package com.fenlabex.bet20.architecture.core.view.dialogs

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText

/**
 * Shown when a risk-free bet cannot be placed; offers a button to check the rules.
 **/
class RiskFreeBetErrorDialog(val onCheckRulesClick: () -> Unit) : DefaultDialog(
    DefaultDialogModel(
        titleRes = R.string.cannot_be_placed,
        description = DescriptionText.DescriptionTextResource(R.string.risk_free_bet_cannot_be_placed),
        imgRes = R.raw.no_permissions_anim,
        positiveButton = ButtonParameters(R.string.ok),
        negativeButton = ButtonParameters(R.string.check_rules, { onCheckRulesClick() }, true)
    )
)
