/*
 * Action that opens the risk-free bet rules through the dialog's navigationUtil, for the
 * requirements captured when the action was created.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements

internal class FastBetDialogRiskFreeBetRulesAction(
    private val dialog: FastBetDialog,
    private val riskFreeBetRequirements: RiskFreeBetRequirements,
) : () -> Unit {

    override fun invoke() {
        dialog.navigationUtil.navigationRiskFreeBetRules(riskFreeBetRequirements)
    }
}
