package com.fenlabex.bet20.architecture.core.view.dialogs

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.ButtonParameters
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DefaultDialogModel
import com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels.DescriptionText

/**
 * Shown when a risk-free bet cannot be placed; offers a button to check the rules.
 **/
class RiskFreeBetErrorDialog(val onCheckRulesClick: () -> Unit = {}) : DefaultDialog(
    DefaultDialogModel(
        mainTextResource = R.string.cannot_be_placed,
        descriptionTextResource = DescriptionText.DescriptionTextResource(R.string.risk_free_bet_cannot_be_placed),
        animationResource = R.raw.no_permissions_anim,
        confirmButton = ButtonParameters(R.string.ok),
        cancelButton = ButtonParameters(R.string.check_rules, { onCheckRulesClick() }, true)
    )
)
